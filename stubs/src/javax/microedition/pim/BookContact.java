/*
 * Stand-in for the JSR-75 PIM API of the phone (javax.microedition.pim): a small
 * in-memory contact book, one per JVM, with the members this project calls.
 */
package javax.microedition.pim;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A contact of the book: for each field, a vector of values, each an
 * Object[] of its attributes (Integer) and its data (String, String[], Long or
 * byte[]).
 */
class BookContact implements Contact {

    /**
     * The handle the contact was created or read through; null for a stored
     * copy.
     */
    private ContactBook list;

    private Hashtable fields = new Hashtable();

    BookContact(ContactBook list) {
        this.list = list;
    }

    /**
     * @return a copy of this contact that belongs to the given handle.
     */
    BookContact copy(ContactBook owner) {
        BookContact copy = new BookContact(owner);
        Enumeration keys = fields.keys();
        while (keys.hasMoreElements()) {
            Object field = keys.nextElement();
            Vector values = (Vector) fields.get(field);
            Vector copied = new Vector();
            for (int i = 0; i < values.size(); i++) {
                copied.addElement(((Object[]) values.elementAt(i)).clone());
            }
            copy.fields.put(field, copied);
        }
        return copy;
    }

    private Vector values(int field) {
        if (!ContactBook.supports(field)) {
            throw new UnsupportedFieldException("Field " + field + " is not supported");
        }
        Vector values = (Vector) fields.get(new Integer(field));
        if (values == null) {
            values = new Vector();
            fields.put(new Integer(field), values);
        }
        return values;
    }

    private Object data(int field, int index) {
        return ((Object[]) values(field).elementAt(index))[1];
    }

    /**
     * Stores data of any type, and null, without a check, unlike JSR-75, whose add and set methods
     * throw IllegalArgumentException when the field has another data type and NullPointerException
     * for a null value; here a wrong type only shows later, as a ClassCastException in the
     * matching get method.
     */
    private void add(int field, int attributes, Object data) {
        values(field).addElement(new Object[] { new Integer(attributes), data });
    }

    private void set(int field, int index, int attributes, Object data) {
        values(field).setElementAt(new Object[] { new Integer(attributes), data }, index);
    }

    private static byte[] slice(byte[] value, int offset, int length) {
        byte[] bytes = new byte[length];
        System.arraycopy(value, offset, bytes, 0, length);
        return bytes;
    }

    public int countValues(int field) {
        return values(field).size();
    }

    public int getAttributes(int field, int index) {
        return ((Integer) ((Object[]) values(field).elementAt(index))[0]).intValue();
    }

    public String getString(int field, int index) {
        return (String) data(field, index);
    }

    public String[] getStringArray(int field, int index) {
        return (String[]) data(field, index);
    }

    public long getDate(int field, int index) {
        return ((Long) data(field, index)).longValue();
    }

    public byte[] getBinary(int field, int index) {
        return (byte[]) data(field, index);
    }

    public void addString(int field, int attributes, String value) {
        add(field, attributes, value);
    }

    public void addStringArray(int field, int attributes, String[] value) {
        add(field, attributes, value);
    }

    public void addDate(int field, int attributes, long value) {
        add(field, attributes, new Long(value));
    }

    public void addBinary(int field, int attributes, byte[] value, int offset, int length) {
        add(field, attributes, slice(value, offset, length));
    }

    public void setString(int field, int index, int attributes, String value) {
        set(field, index, attributes, value);
    }

    public void setStringArray(int field, int index, int attributes, String[] value) {
        set(field, index, attributes, value);
    }

    public void setDate(int field, int index, int attributes, long value) {
        set(field, index, attributes, new Long(value));
    }

    public void setBinary(int field, int index, int attributes, byte[] value, int offset,
            int length) {
        set(field, index, attributes, slice(value, offset, length));
    }

    public void removeValue(int field, int index) {
        values(field).removeElementAt(index);
    }

    public void commit() throws PIMException {
        list.commit(this);
    }
}
