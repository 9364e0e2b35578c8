/*
 * Stand-in for the JSR-75 PIM API of the phone (javax.microedition.pim): a small
 * in-memory contact book, one per JVM, with the members this project calls.
 */
package javax.microedition.pim;

/**
 * A handle on the contact book.
 */
public interface ContactList extends PIMList {

    /**
     * @return a new contact, stored only when it is committed.
     */
    Contact createContact();

    void removeContact(Contact contact) throws PIMException;
}
