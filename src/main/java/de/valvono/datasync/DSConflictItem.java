package de.valvono.datasync;

/**
 * A conflicting path, with actions to choose or replace its content.
 */
public interface DSConflictItem {
    /**
     * Returns the path of the file that is in conflict
     *
     * @return path of the item
     */
    String getPath();

    void takeLocal();

    void takeRemote();

    /**
     * @param data byte content
     */
    void updateContent(byte[] data);

    void deleteItem();

    boolean isConflict();
}
