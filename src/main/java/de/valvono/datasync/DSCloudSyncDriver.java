/*
 * Connects Java sync calls to native code, passing each native method the store's base directory
 * and the store itself. Reading current items runs a native enumeration that reports each path
 * with a native content handle. The driver wraps each handle for the caller and detaches every
 * wrapper once the enumeration ends. Import acceptance and conflict resolution convert their lists
 * to arrays before the native call.
 */
package de.valvono.datasync;

import java.util.ArrayList;
import java.util.List;

public class DSCloudSyncDriver {

    private final DSFileStore mFileStore;

    public DSCloudSyncDriver(DSFileStore fileStore) {

        mFileStore = fileStore;
    }

    /**
     * Read the file currently at the file path. The callback call is not asynchronous, it is called
     * during {@link DSCloudSyncDriver#readCurrentItem(DSReadCurrentItemCallback)}.
     */
    public void readCurrentItem(final DSReadCurrentItemCallback callback) {
        // Every wrapper handed out is kept here so the finally block can detach it, even when the
        // native call or the caller's callback throws. After that, the wrappers throw
        // IllegalStateException when used, so callers must copy data inside the callback.
        final List<DSHashedContent> hashedContentList = new ArrayList<>();
        try {
            readCurrentItemsNative(new DSNativeCallback() {
                @Override
                public void callback(String path, long hashedObject) {
                    // the wrapper does not own the native object; it is only detached after reading
                    DSHashedContent content = new DSHashedContent(hashedObject);
                    hashedContentList.add(content);
                    callback.callback(path, content);
                }
            }, mFileStore.getBaseDir(), mFileStore);
        } finally {
            for (DSHashedContent item : hashedContentList) {
                item.free();
            }
        }
    }

    public void acceptImportNative(List<String> filePathSet) {
        // filePathSet must be non-null; an empty list becomes an empty array.
        acceptImportNative(mFileStore.getBaseDir(), filePathSet.toArray(new String[0]), mFileStore);
    }

    public void resolveConflicts(List<DSConflictItem> conflictItems, DSFileStore localFileStore) {
        resolveConflictsNative(conflictItems.toArray(new DSConflictItem[0]), mFileStore, localFileStore);
    }

    private native void acceptImportNative(String basePath, String[] filePathSet, DSFileStore fileStore);

    private native void readCurrentItemsNative(DSNativeCallback nativeCallback, String basePath, DSFileStore fileStore);

    private native void resolveConflictsNative(DSConflictItem[] conflictItems, DSFileStore fileStore, DSFileStore localFileStore);
}
