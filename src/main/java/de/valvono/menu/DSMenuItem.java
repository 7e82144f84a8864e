/*
 * Holds the five string fields of one menu entry as a mutable value object. Equality, hashing and
 * the string form use only ident, destination and type, so two items that differ only in data or
 * icon file name compare equal and hash alike.
 */
package de.valvono.menu;

/**
 * The representation of a Menu item.
 */
public class DSMenuItem
{

    private String mIdent;
    private String mDestination;
    private String mType;
    private String mData;
    private String mIconFilename;

    public DSMenuItem(String ident, String destination, String type, String data, String iconFilename)
    {
        mIdent = ident;
        mDestination = destination;
        mType = type;
        mData = data;
        mIconFilename = iconFilename;
    }

    public String getIdent()
    {
        return mIdent;
    }

    /**
     * Changing ident, destination or type changes the hash code, so an item used as a HashSet
     * element or HashMap key can no longer be found after such a change.
     */
    public void setIdent(String ident)
    {
        mIdent = ident;
    }

    public String getDestination()
    {
        return mDestination;
    }

    public void setDestination(String destination)
    {
        mDestination = destination;
    }

    public String getType()
    {
        return mType;
    }

    public void setType(String type)
    {
        mType = type;
    }

    public String getData()
    {
        return mData;
    }

    public void setData(String data)
    {
        mData = data;
    }

    public void setIconFilename(String iconFilename)
    {
        mIconFilename = iconFilename;
    }

    public String getIconFilename()
    {
        return mIconFilename;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // The exact class comparison means a subclass instance never equals a plain DSMenuItem,
        // even when all fields match.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        DSMenuItem item = (DSMenuItem) o;

        // Each field check treats two nulls as equal and a null against a non-null value as
        // different.
        if (mIdent != null ? !mIdent.equals(item.mIdent) : item.mIdent != null)
        {
            return false;
        }
        if (mDestination != null ? !mDestination.equals(item.mDestination) : item.mDestination != null)
        {
            return false;
        }
        if (mType != null ? !mType.equals(item.mType) : item.mType != null)
        {
            return false;
        }


        return true;
    }

    @Override
    public int hashCode()
    {
        // Folds the three compared fields with multiplier 31 and 0 for null; for example, ident
        // and destination null with type "a" gives 31*(31*0+0)+97 = 97.
        int result = mIdent != null ? mIdent.hashCode() : 0;
        result = 31 * result + (mDestination != null ? mDestination.hashCode() : 0);
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return "DSMenuItem{" +
                "ident='" + mIdent + '\'' +
                ", destination='" + mDestination + '\'' +
                ", type='" + mType + '\'' +
                '}';
    }
}
