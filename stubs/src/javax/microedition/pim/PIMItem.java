/*
 * Stand-in for the JSR-75 PIM API of the phone (javax.microedition.pim): a small
 * in-memory contact book, one per JVM, with the members this project calls.
 */
package javax.microedition.pim;

/**
 * An item of a PIM list: for each field, a list of values, each with its
 * attributes.
 */
public interface PIMItem {

    int BINARY = 0;
    int DATE = 2;
    int STRING = 4;
    int STRING_ARRAY = 5;

    int ATTR_NONE = 0;

    int countValues(int field);

    int getAttributes(int field, int index);

    String getString(int field, int index);

    String[] getStringArray(int field, int index);

    long getDate(int field, int index);

    byte[] getBinary(int field, int index);

    void addString(int field, int attributes, String value);

    void addStringArray(int field, int attributes, String[] value);

    void addDate(int field, int attributes, long value);

    void addBinary(int field, int attributes, byte[] value, int offset, int length);

    void setString(int field, int index, int attributes, String value);

    void setStringArray(int field, int index, int attributes, String[] value);

    void setDate(int field, int index, int attributes, long value);

    void setBinary(int field, int index, int attributes, byte[] value, int offset, int length);

    void removeValue(int field, int index);

    /**
     * Stores the item in its list; the first commit gives it its UID.
     */
    void commit() throws PIMException;
}
