/*
 * Stand-in for the JSR-75 PIM API of the phone (javax.microedition.pim): a small
 * in-memory contact book, one per JVM, with the members this project calls.
 */
package javax.microedition.pim;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A handle on the one contact book. The book holds copies of the committed
 * contacts; each handle hands out copies of them, as a phone's list does.
 */
class ContactBook implements ContactList {

    /**
     * The fields the book supports, with every attribute.
     */
    private static final int[] FIELDS = { Contact.ADDR, Contact.BIRTHDAY, Contact.EMAIL,
            Contact.NAME, Contact.NOTE, Contact.ORG, Contact.PHOTO_URL, Contact.PUBLIC_KEY,
            Contact.REVISION, Contact.TEL, Contact.TITLE, Contact.UID, Contact.URL };

    /**
     * The committed contacts, in the order they were first committed.
     */
    private static final Vector stored = new Vector();

    private static int lastUid = 0;

    private boolean closed = false;

    public boolean isSupportedField(int field) {
        return supports(field);
    }

    /**
     * @return whether the book supports the field.
     */
    static boolean supports(int field) {
        for (int i = 0; i < FIELDS.length; i++) {
            if (FIELDS[i] == field) {
                return true;
            }
        }
        return false;
    }

    public boolean isSupportedAttribute(int field, int attribute) {
        return isSupportedField(field);
    }

    public boolean isSupportedArrayElement(int stringArrayField, int stringArrayElement) {
        return stringArrayElement >= 0 && stringArrayElement < stringArraySize(stringArrayField);
    }

    public int stringArraySize(int stringArrayField) {
        // Any other field gives 0 here, where JSR-75 throws instead.
        return stringArrayField == Contact.NAME ? 5 : stringArrayField == Contact.ADDR ? 7 : 0;
    }

    public Enumeration items() throws PIMException {
        checkOpen();
        Vector snapshot = new Vector();
        synchronized (stored) {
            for (int i = 0; i < stored.size(); i++) {
                snapshot.addElement(((BookContact) stored.elementAt(i)).copy(this));
            }
        }
        return snapshot.elements();
    }

    public Contact createContact() {
        return new BookContact(this);
    }

    public void removeContact(Contact contact) throws PIMException {
        checkOpen();
        synchronized (stored) {
            int index = indexOf(contact);
            if (index < 0) {
                throw new PIMException("The contact is not in the list", 0);
            }
            stored.removeElementAt(index);
        }
    }

    public void close() throws PIMException {
        checkOpen();
        closed = true;
    }

    /**
     * Stores a copy of the contact, in place of its earlier version. The first
     * commit gives the contact the next numeric UID; every commit sets its
     * REVISION.
     */
    void commit(BookContact contact) throws PIMException {
        // The mode is never checked, so this commits through a READ_ONLY list too, where JSR-75
        // throws SecurityException.
        checkOpen();
        synchronized (stored) {
            int index = indexOf(contact);
            if (contact.countValues(Contact.UID) == 0) {
                contact.addString(Contact.UID, PIMItem.ATTR_NONE, String.valueOf(++lastUid));
            }
            if (contact.countValues(Contact.REVISION) == 0) {
                contact.addDate(Contact.REVISION, PIMItem.ATTR_NONE, System.currentTimeMillis());
            } else {
                contact.setDate(Contact.REVISION, 0, PIMItem.ATTR_NONE, System.currentTimeMillis());
            }
            if (index < 0) {
                stored.addElement(contact.copy(null));
            } else {
                stored.setElementAt(contact.copy(null), index);
            }
        }
    }

    /**
     * @return the position of the stored contact with the UID of the given
     *         one, -1 if there is none.
     */
    private static int indexOf(Contact contact) {
        if (contact.countValues(Contact.UID) == 0) {
            return -1;
        }
        String uid = contact.getString(Contact.UID, 0);
        for (int i = 0; i < stored.size(); i++) {
            if (uid.equals(((BookContact) stored.elementAt(i)).getString(Contact.UID, 0))) {
                return i;
            }
        }
        return -1;
    }

    private void checkOpen() throws PIMException {
        if (closed) {
            throw new PIMException("The list is closed", 0);
        }
    }
}
