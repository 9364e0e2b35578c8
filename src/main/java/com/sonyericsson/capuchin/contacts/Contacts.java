/*
 * Adds, updates, removes and lists contacts in the device's PIM contact list, converting between
 * ContactEntry objects and PIM Contact records. Each public method opens the contact list, does
 * its work, closes the list and answers either with a vector from an inherited *CreateVector
 * helper or with ServiceHelper.reportError; closeList closes the list on the error paths. A static
 * vector of ContactEntry copies, sorted by first and last name, is rebuilt by cacheContacts after
 * each successful commit or removal and on the first read, and getEntries filters and pages over
 * that vector instead of the live list. Birthdays travel as three separate strings: checkDate
 * decides whether they are usable, getTimeLong turns them into milliseconds for the list, and
 * getTimeString turns a stored Date back into strings.
 */
package com.sonyericsson.capuchin.contacts;

import com.sonyericsson.capuchin.contacts.datatypes.ContactEntry;
import com.sonyericsson.capuchin.contacts.datatypes.ContactFilter;
import com.sonyericsson.capuchin.contacts.datatypes.IContactConsts;
import com.sonyericsson.capuchin.contacts.datatypes.PIMContactFields;
import com.sonyericsson.capuchin.kit.logger.Factory;
import com.sonyericsson.capuchin.kit.logger.Logger;
import com.sonyericsson.capuchin.kit.utility.ServiceHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.pim.Contact;
import javax.microedition.pim.ContactList;
import javax.microedition.pim.PIM;
import javax.microedition.pim.PIMException;
import javax.microedition.pim.UnsupportedFieldException;

/**
 * This is a contacts Impl that deals with using the local database contacts.<br />
 * It adds, updates, retrieves and removes contacts based on the given data of
 * the input(IDL) ContactEntry.
 */
public final class Contacts extends AbstractContacts implements IContactConsts {
    /**
     * The index of the year string in the date array
     */
    public static final int YEAR = 0;

    /**
     * The index of the month string in the date array
     */
    public static final int MONTH = 1;

    /**
     * The index of the date string in the date array
     */
    public static final int DAY = 2;

    /**
     * Integer value used to tell that date to be analyzed is correct.
     */
    public static final int DATE_CORRECT = 1;

    /**
     * Integer value used to tell that date to be analyzed is null.
     */
    public static final int DATE_NULL = 0;

    /**
     * Integer value used to tell that date to be analyzed is incorrect - one or
     * two elements are null.
     */
    public static final int DATE_INCORRECT = -1;

    /**
     * An instance to the pimfields provider.
     */
    private static PIMContactFields pimFields = new PIMContactFields();

    /**
     * This is a private cache used to store information about contacts.
     */
    private static Vector contactsCache = new Vector();

    /**
     * A flag that represents if all the database information is
     * currently on cache
     */
    private static boolean contactsCached = false;

    /**
     * An instance to the logger
     */
    private static Logger logger = Factory.getConsoleLogger();

    /**
     * Constructor is never used since this is a static class. Everything is
     * static here.
     */
    private Contacts() {
    }

    /**
     * Add a new contact to the database.
     *
     * @param contact The contacts to be added. This may not be null.
     * @return either a implicit class containing the id of the added contact or
     * a RemoteException
     */
    public static Vector addContact(ContactEntry contact) {
        // The first argument to addLog is 0 for this entry trace and 2 for every failure logged
        // below.
        logger.addLog(0, "Contacts.addContact() called, parameters"
                + " -> contact: " + contact);

        String id = null;
        PIM pim = null;
        ContactList contactsList = null;

        // If getting the PIM or opening the list fails, the error is returned before any record is
        // created, and there is no open list to close.
        try {
            pim = PIM.getInstance();
            contactsList = (ContactList) pim.openPIMList(PIM.CONTACT_LIST, PIM.READ_WRITE);
        } catch (PIMException e) {
            logger.addLog(2, e.getMessage());
            return ServiceHelper.reportError(e.getMessage());
        }

        // The new record exists only in memory until ct.commit() below; every early return before
        // the commit leaves the stored list unchanged.
        Contact ct = contactsList.createContact();

        try {
            // One flag is shared by the name array and the three address arrays. Each block resets
            // it to false after writing its array, so the next block starts from false.
            boolean toBeAdded = false;

            // The array length comes from the list itself, and each NAME_* constant is a slot in
            // it. A slot whose value is null, or which the list does not support, is left null.
            // For example, an entry with only a last name of "Smith" yields an array whose
            // NAME_FAMILY slot holds "Smith" and whose other slots are null.
            String[] name = new String[contactsList.stringArraySize(Contact.NAME)];
            if (contact.getFirstName() != null
                    && contactsList.isSupportedArrayElement(Contact.NAME, Contact.NAME_GIVEN)) {
                name[Contact.NAME_GIVEN] = contact.getFirstName();
                toBeAdded = true;
            }
            if (contact.getLastName() != null
                    && contactsList.isSupportedArrayElement(Contact.NAME, Contact.NAME_FAMILY)) {
                name[Contact.NAME_FAMILY] = contact.getLastName();
                toBeAdded = true;
            }
            if (contact.getDisplayName() != null
                    && contactsList.isSupportedArrayElement(Contact.NAME, Contact.NAME_OTHER)) {
                name[Contact.NAME_OTHER] = contact.getDisplayName();
                toBeAdded = true;
            }
            if (contact.getNamePrefix() != null
                    && contactsList.isSupportedArrayElement(Contact.NAME, Contact.NAME_PREFIX)) {
                name[Contact.NAME_PREFIX] = contact.getNamePrefix();
                toBeAdded = true;
            }
            if (contact.getNameSuffix() != null
                    && contactsList.isSupportedArrayElement(Contact.NAME, Contact.NAME_SUFFIX)) {
                name[Contact.NAME_SUFFIX] = contact.getNameSuffix();
                toBeAdded = true;
            }
            // The name is written as one NAME value, and only when at least one slot was filled
            // and the list supports NAME at all.
            if (toBeAdded && contactsList.isSupportedField(Contact.NAME)) {
                ct.addStringArray(Contact.NAME, Contact.ATTR_NONE, name);
                toBeAdded = false;
            }
            // Each phone number becomes its own TEL value carrying one attribute. If the list
            // lacks the field or that attribute, the number is dropped without an error.
            if (contact.getMobileNumber() != null && contactsList.isSupportedField(Contact.TEL)
                    && contactsList.isSupportedAttribute(Contact.TEL, Contact.ATTR_MOBILE)) {
                ct.addString(Contact.TEL, Contact.ATTR_MOBILE, contact.getMobileNumber());
            }
            if (contact.getHomeNumber() != null && contactsList.isSupportedField(Contact.TEL)
                    && contactsList.isSupportedAttribute(Contact.TEL, Contact.ATTR_HOME)) {
                ct.addString(Contact.TEL, Contact.ATTR_HOME, contact.getHomeNumber());
            }
            if (contact.getWorkNumber() != null && contactsList.isSupportedField(Contact.TEL)
                    && contactsList.isSupportedAttribute(Contact.TEL, Contact.ATTR_WORK)) {
                ct.addString(Contact.TEL, Contact.ATTR_WORK, contact.getWorkNumber());
            }
            if (contact.getOtherNumber() != null && contactsList.isSupportedField(Contact.TEL)
                    && contactsList.isSupportedAttribute(Contact.TEL, Contact.ATTR_OTHER)) {
                ct.addString(Contact.TEL, Contact.ATTR_OTHER, contact.getOtherNumber());
            }
            if (contact.getAutoNumber() != null && contactsList.isSupportedField(Contact.TEL)
                    && contactsList.isSupportedAttribute(Contact.TEL, Contact.ATTR_AUTO)) {
                ct.addString(Contact.TEL, Contact.ATTR_AUTO, contact.getAutoNumber());
            }
            if (contact.getPagerNumber() != null && contactsList.isSupportedField(Contact.TEL)
                    && contactsList.isSupportedAttribute(Contact.TEL, Contact.ATTR_PAGER)) {
                ct.addString(Contact.TEL, Contact.ATTR_PAGER, contact.getPagerNumber());
            }
            if (contact.getAssistantNumber() != null && contactsList.isSupportedField(Contact.TEL)
                    && contactsList.isSupportedAttribute(Contact.TEL,
                            Contact.ATTR_ASST)) {
                ct.addString(Contact.TEL, Contact.ATTR_ASST, contact.getAssistantNumber());
            }
            if (contact.getFaxNumber() != null && contactsList.isSupportedField(Contact.TEL)
                    && contactsList.isSupportedAttribute(Contact.TEL, Contact.ATTR_FAX)) {
                ct.addString(Contact.TEL, Contact.ATTR_FAX, contact.getFaxNumber());
            }
            // The home address is collected into its own array with the same slot rules as the
            // name, then written with ATTR_HOME.
            String[] addrHome = new String[contactsList.stringArraySize(Contact.ADDR)];
            if (contact.getHomeStreet() != null
                    && contactsList.isSupportedArrayElement(Contact.ADDR, Contact.ADDR_STREET)) {
                addrHome[Contact.ADDR_STREET] = contact.getHomeStreet();
                toBeAdded = true;
            }
            if (contact.getHomeCity() != null
                    && contactsList.isSupportedArrayElement(Contact.ADDR, Contact.ADDR_LOCALITY)) {
                addrHome[Contact.ADDR_LOCALITY] = contact.getHomeCity();
                toBeAdded = true;
            }
            if (contact.getHomeState() != null
                    && contactsList.isSupportedArrayElement(Contact.ADDR, Contact.ADDR_REGION)) {
                addrHome[Contact.ADDR_REGION] = contact.getHomeState();
                toBeAdded = true;
            }
            if (contact.getHomeZip() != null
                    && contactsList.isSupportedArrayElement(Contact.ADDR, Contact.ADDR_POSTALCODE)) {
                addrHome[Contact.ADDR_POSTALCODE] = contact.getHomeZip();
                toBeAdded = true;
            }
            if (contact.getHomeCountry() != null
                    && contactsList.isSupportedArrayElement(Contact.ADDR, Contact.ADDR_COUNTRY)) {
                addrHome[Contact.ADDR_COUNTRY] = contact.getHomeCountry();
                toBeAdded = true;
            }
            // Written when any home address slot was set and ADDR is supported.
            if (toBeAdded && contactsList.isSupportedField(Contact.ADDR)) {
                ct.addStringArray(Contact.ADDR, Contact.ATTR_HOME, addrHome);
                toBeAdded = false;
            }
            // A fresh array is used so that home values cannot leak into the work address.
            String[] addrWork = new String[contactsList.stringArraySize(Contact.ADDR)];
            if (contact.getWorkStreet() != null
                    && contactsList.isSupportedArrayElement(Contact.ADDR, Contact.ADDR_STREET)) {
                addrWork[Contact.ADDR_STREET] = contact.getWorkStreet();
                toBeAdded = true;
            }
            if (contact.getWorkCity() != null
                    && contactsList.isSupportedArrayElement(Contact.ADDR, Contact.ADDR_LOCALITY)) {
                addrWork[Contact.ADDR_LOCALITY] = contact.getWorkCity();
                toBeAdded = true;
            }
            if (contact.getWorkState() != null
                    && contactsList.isSupportedArrayElement(Contact.ADDR, Contact.ADDR_REGION)) {
                addrWork[Contact.ADDR_REGION] = contact.getWorkState();
                toBeAdded = true;
            }
            if (contact.getWorkZip() != null
                    && contactsList.isSupportedArrayElement(Contact.ADDR, Contact.ADDR_POSTALCODE)) {
                addrWork[Contact.ADDR_POSTALCODE] = contact.getWorkZip();
                toBeAdded = true;
            }
            if (contact.getWorkCountry() != null
                    && contactsList.isSupportedArrayElement(Contact.ADDR, Contact.ADDR_COUNTRY)) {
                addrWork[Contact.ADDR_COUNTRY] = contact.getWorkCountry();
                toBeAdded = true;
            }
            // The work address also needs ATTR_WORK to be supported by the list. Otherwise the
            // collected values are not written.
            if (toBeAdded && contactsList.isSupportedField(Contact.ADDR)
                    && contactsList.isSupportedAttribute(Contact.ADDR, Contact.ATTR_WORK)) {
                ct.addStringArray(Contact.ADDR, Contact.ATTR_WORK, addrWork);
                toBeAdded = false;
            }
            // The other address follows the same pattern with its own array, and at 266 it also
            // needs ATTR_OTHER to be supported.
            String[] addrOther = new String[contactsList.stringArraySize(Contact.ADDR)];
            if (contact.getOtherStreet() != null
                    && contactsList.isSupportedArrayElement(Contact.ADDR, Contact.ADDR_STREET)) {
                addrOther[Contact.ADDR_STREET] = contact.getOtherStreet();
                toBeAdded = true;
            }
            if (contact.getOtherCity() != null
                    && contactsList.isSupportedArrayElement(Contact.ADDR, Contact.ADDR_LOCALITY)) {
                addrOther[Contact.ADDR_LOCALITY] = contact.getOtherCity();
                toBeAdded = true;
            }
            if (contact.getOtherState() != null
                    && contactsList.isSupportedArrayElement(Contact.ADDR, Contact.ADDR_REGION)) {
                addrOther[Contact.ADDR_REGION] = contact.getOtherState();
                toBeAdded = true;
            }
            if (contact.getOtherZip() != null
                    && contactsList.isSupportedArrayElement(Contact.ADDR, Contact.ADDR_POSTALCODE)) {
                addrOther[Contact.ADDR_POSTALCODE] = contact.getOtherZip();
                toBeAdded = true;
            }
            if (contact.getOtherCountry() != null
                    && contactsList.isSupportedArrayElement(Contact.ADDR, Contact.ADDR_COUNTRY)) {
                addrOther[Contact.ADDR_COUNTRY] = contact.getOtherCountry();
                toBeAdded = true;
            }
            if (toBeAdded && contactsList.isSupportedField(Contact.ADDR)
                    && contactsList.isSupportedAttribute(Contact.ADDR, Contact.ATTR_OTHER)) {
                ct.addStringArray(Contact.ADDR, Contact.ATTR_OTHER, addrOther);
                toBeAdded = false;
            }
            // The plain email is stored with no attribute. The default email at 302 is added as a
            // second EMAIL value carrying ATTR_PREFERRED, so an entry with both produces two EMAIL
            // values.
            if (contact.getEmail() != null && contactsList.isSupportedField(Contact.EMAIL)) {
                ct.addString(Contact.EMAIL, Contact.ATTR_NONE, contact.getEmail());
            }
            // The birthday parts must be all present or all absent. All absent adds nothing. A
            // mix, such as day "5", no month and year "1990", aborts the whole add before the
            // commit, so no record is stored.
            if (contactsList.isSupportedField(Contact.BIRTHDAY)) {
                int dateStatus = checkDate(contact.getBirthdayDay(), contact.getBirthdayMonth(),
                        contact.getBirthdayYear());
                if (dateStatus == DATE_CORRECT) {
                    ct.addDate(Contact.BIRTHDAY, Contact.ATTR_NONE,
                            getTimeLong(contact.getBirthdayDay(),
                            contact.getBirthdayMonth(), contact.getBirthdayYear()));
                } else if (dateStatus == DATE_INCORRECT) {
                    // The list is closed before returning the error so that the early exit does
                    // not leave it open.
                    closeList(contactsList);
                    return ServiceHelper
                            .reportError("Birthday date is incorrect - one or two elements are null");
                }
            }
            if (contact.getPictureURL() != null && contactsList.isSupportedField(Contact.PHOTO_URL)) {
                ct.addString(Contact.PHOTO_URL, Contact.ATTR_NONE, contact.getPictureURL());
            }
            if (contact.getWebURL() != null && contactsList.isSupportedField(Contact.URL)) {
                ct.addString(Contact.URL, Contact.ATTR_NONE, contact.getWebURL());
            }
            if (contact.getNotes() != null && contactsList.isSupportedField(Contact.NOTE)) {
                ct.addString(Contact.NOTE, Contact.ATTR_NONE, contact.getNotes());
            }
            if (contact.getTitle() != null && contactsList.isSupportedField(Contact.TITLE)) {
                ct.addString(Contact.TITLE, Contact.ATTR_NONE, contact.getTitle());
            }
            if (contact.getCompany() != null && contactsList.isSupportedField(Contact.ORG)) {
                ct.addString(Contact.ORG, Contact.ATTR_NONE, contact.getCompany());
            }
            if (contact.getDefaultEmail() != null && contactsList.isSupportedField(Contact.EMAIL)
                    && contactsList.isSupportedAttribute(Contact.EMAIL, Contact.ATTR_PREFERRED)) {
                ct.addString(Contact.EMAIL, Contact.ATTR_PREFERRED,
                        contact.getDefaultEmail());
            }
            // The default number is added as an extra TEL value with ATTR_PREFERRED, alongside any
            // numbers with other attributes added above.
            if (contact.getDefaultNumber() != null && contactsList.isSupportedField(Contact.TEL)
                    && contactsList.isSupportedAttribute(Contact.TEL, Contact.ATTR_PREFERRED)) {
                ct.addString(Contact.TEL, Contact.ATTR_PREFERRED,
                        contact.getDefaultNumber());
            }
            if (contact.getPublicKey() != null && contactsList.isSupportedField(Contact.PUBLIC_KEY)) {
                // The key is written as the bytes of the string in the platform default encoding.
                byte[] key = contact.getPublicKey().getBytes();
                ct.addBinary(Contact.PUBLIC_KEY, Contact.ATTR_NONE, key, 0, key.length);
            }

        } catch (UnsupportedFieldException e) {
            // Only the UnsupportedFieldException path is logged. Any other exception thrown while
            // filling the record, such as a bad value from one of the add calls or a
            // NumberFormatException from getTimeLong, is caught at 322 and reported without a log
            // entry.
            logger.addLog(2, e.getMessage());
            closeList(contactsList);
            return ServiceHelper.reportError(e.getMessage());
        } catch (Exception ex) {
            closeList(contactsList);
            return ServiceHelper.reportError(ex.getMessage());
        }

        try {
            // The commit stores the record, and cacheContacts then re-reads the whole list so that
            // getEntries sees the new contact. A PIMException from either call is reported
            // together with its reason code.
            ct.commit();
            cacheContacts(contactsList);
        } catch (PIMException e) {
            logger.addLog(2, e.getMessage());
            closeList(contactsList);
            return ServiceHelper.reportError(e.getMessage() + ", reason: " + e.getReason());
        }

        // The UID is read only after the commit, once the record has been stored.
        id = ct.getString(Contact.UID, 0);

        // If closing fails here, an error is returned even though the contact was already
        // committed and cached.
        try {
            contactsList.close();
        } catch (PIMException e) {
            logger.addLog(2, e.getMessage());
            return ServiceHelper.reportError(e.getMessage() + ", reason: " + e.getReason());
        }

        // On success the caller receives the new UID wrapped by the inherited helper.
        return addContactCreateVector(id);
    }

    /**
     * Update a contact in the database.
     *
     * @param contact The contact to be updated. The id of the contact may not
     * be null.
     * @return either a implicit class containing the id of the updated contact
     * or a RemoteException
     */
    public static Vector updateContact(ContactEntry contact) {
        // Logs the incoming entry before the lookup, at the entry level used by every public
        // method.
        logger
                .addLog(0, "Contacts.updateContact() called, parameters"
                        + " ->  contact: " + contact);

        String id = null;
        PIM pim = null;
        ContactList contactsList = null;

        Contact ct = null;

        // The matching record is found by a linear scan comparing each record's UID with the
        // entry's id. id is reset to null after every mismatch, so after the loop id is non-null
        // only on a match, and ct then holds that record.
        try {
            pim = PIM.getInstance();
            contactsList = (ContactList) pim.openPIMList(PIM.CONTACT_LIST, PIM.READ_WRITE);
            Enumeration contacts = contactsList.items();
            while (contacts.hasMoreElements()) {
                ct = (Contact) contacts.nextElement();
                id = ct.getString(Contact.UID, 0);
                // A null id in the entry never equals a UID, so such an update ends in "Contact
                // not found".
                if (id.equals(contact.getId())) {
                    break;
                }
                id = null;
            }
        } catch (PIMException e) {
            // The list may still be null if openPIMList failed; closeList checks for that.
            logger.addLog(2, e.getMessage());
            closeList(contactsList);
            return ServiceHelper.reportError(e.getMessage());
        }

        // Only the found case modifies the record. The entry is treated as the complete new state,
        // so any part it leaves null is removed from the stored contact.
        if (id != null)
        // if contact was found, it will be updated
        {
            try { // tries to update contact information with a new set of data
                // The flag is reused by the name block and each address block, and each block
                // resets it to false after writing its array.
                boolean toBeSet = false;

                // The name array is rebuilt from the entry alone, so old name parts that the entry
                // leaves null become empty slots.
                String[] name = new String[contactsList.stringArraySize(Contact.NAME)];
                if (contact.getFirstName() != null
                        && contactsList.isSupportedArrayElement(Contact.NAME, Contact.NAME_GIVEN)) {
                    name[Contact.NAME_GIVEN] = contact.getFirstName();
                    toBeSet = true;
                }
                if (contact.getLastName() != null
                        && contactsList.isSupportedArrayElement(Contact.NAME, Contact.NAME_FAMILY)) {
                    name[Contact.NAME_FAMILY] = contact.getLastName();
                    toBeSet = true;
                }
                if (contact.getDisplayName() != null
                        && contactsList.isSupportedArrayElement(Contact.NAME,
                                Contact.NAME_OTHER)) {
                    name[Contact.NAME_OTHER] = contact.getDisplayName();
                    toBeSet = true;
                }
                if (contact.getNamePrefix() != null
                        && contactsList.isSupportedArrayElement(Contact.NAME, Contact.NAME_PREFIX)) {
                    name[Contact.NAME_PREFIX] = contact.getNamePrefix();
                    toBeSet = true;
                }
                if (contact.getNameSuffix() != null
                        && contactsList.isSupportedArrayElement(Contact.NAME, Contact.NAME_SUFFIX)) {
                    name[Contact.NAME_SUFFIX] = contact.getNameSuffix();
                    toBeSet = true;
                }
                // fieldIndex finds an existing NAME value that has no attributes. If any slot was
                // filled, that value is replaced, or one is added when none exists. If no slot was
                // filled, the existing name is removed, so an entry with every name part null
                // clears the name.
                int index = fieldIndex(Contact.NAME, Contact.ATTR_NONE, ct);
                if (toBeSet) {
                    if (index >= 0) {
                        ct.setStringArray(Contact.NAME, index, Contact.ATTR_NONE, name);
                    } else {
                        ct.addStringArray(Contact.NAME, Contact.ATTR_NONE, name);
                    }
                    toBeSet = false;
                } else {
                    if (index >= 0) {
                        ct.removeValue(Contact.NAME, index);
                    }
                }
                // Each setString call replaces, adds or removes the single TEL value with the
                // given attribute. For example, a null mobile number deletes the stored mobile
                // number, if there is one.
                setString(Contact.TEL, Contact.ATTR_MOBILE, contact.getMobileNumber(), contactsList,
                        ct);

                setString(Contact.TEL, Contact.ATTR_HOME, contact.getHomeNumber(), contactsList, ct);

                setString(Contact.TEL, Contact.ATTR_WORK, contact.getWorkNumber(), contactsList, ct);

                setString(Contact.TEL, Contact.ATTR_OTHER, contact.getOtherNumber(), contactsList,
                        ct);

                setString(Contact.TEL, Contact.ATTR_AUTO, contact.getAutoNumber(), contactsList, ct);

                setString(Contact.TEL, Contact.ATTR_PAGER, contact.getPagerNumber(), contactsList,
                        ct);

                setString(Contact.TEL, Contact.ATTR_ASST, contact.getAssistantNumber(),
                        contactsList, ct);
                setString(Contact.TEL, Contact.ATTR_FAX, contact.getFaxNumber(), contactsList, ct);

                // Addresses are touched only when the list supports ADDR, and each kind only when
                // its attribute is also supported. An unsupported kind is left as stored.
                if (contactsList.isSupportedField(Contact.ADDR)) {
                    if (contactsList.isSupportedAttribute(Contact.ADDR, Contact.ATTR_HOME)) {
                        // As in addContact, each slot is filled only if the entry has a value for
                        // it and the list supports that slot.
                        String[] addrHome = new String[contactsList.stringArraySize(Contact.ADDR)];
                        if (contact.getHomeStreet() != null
                                && contactsList.isSupportedArrayElement(Contact.ADDR,
                                        Contact.ADDR_STREET)) {
                            addrHome[Contact.ADDR_STREET] = contact.getHomeStreet();
                            toBeSet = true;
                        }
                        if (contact.getHomeCity() != null
                                && contactsList.isSupportedArrayElement(Contact.ADDR,
                                        Contact.ADDR_LOCALITY)) {
                            addrHome[Contact.ADDR_LOCALITY] = contact.getHomeCity();
                            toBeSet = true;
                        }
                        if (contact.getHomeState() != null
                                && contactsList.isSupportedArrayElement(Contact.ADDR,
                                        Contact.ADDR_REGION)) {
                            addrHome[Contact.ADDR_REGION] = contact.getHomeState();
                            toBeSet = true;
                        }
                        if (contact.getHomeZip() != null
                                && contactsList.isSupportedArrayElement(Contact.ADDR,
                                        Contact.ADDR_POSTALCODE)) {
                            addrHome[Contact.ADDR_POSTALCODE] = contact.getHomeZip();
                            toBeSet = true;
                        }
                        if (contact.getHomeCountry() != null
                                && contactsList.isSupportedArrayElement(Contact.ADDR,
                                        Contact.ADDR_COUNTRY)) {
                            addrHome[Contact.ADDR_COUNTRY] = contact.getHomeCountry();
                            toBeSet = true;
                        }

                        // The home address gets the same replace, add or remove treatment as the
                        // name, keyed on the first ADDR value whose attributes include ATTR_HOME.
                        index = fieldIndex(Contact.ADDR, Contact.ATTR_HOME, ct);
                        if (toBeSet) {
                            if (index >= 0) {
                                ct.setStringArray(Contact.ADDR, index, Contact.ATTR_HOME, addrHome);
                            } else {
                                ct.addStringArray(Contact.ADDR, Contact.ATTR_HOME, addrHome);
                            }
                            toBeSet = false;
                        } else {
                            if (index >= 0) {
                                ct.removeValue(Contact.ADDR, index);
                            }
                        }
                    }
                    if (contactsList.isSupportedAttribute(Contact.ADDR, Contact.ATTR_WORK)) {
                        String[] addrWork = new String[contactsList.stringArraySize(Contact.ADDR)];
                        if (contact.getWorkStreet() != null
                                && contactsList.isSupportedArrayElement(Contact.ADDR,
                                        Contact.ADDR_STREET)) {
                            addrWork[Contact.ADDR_STREET] = contact.getWorkStreet();
                            toBeSet = true;
                        }
                        if (contact.getWorkCity() != null
                                && contactsList.isSupportedArrayElement(Contact.ADDR,
                                        Contact.ADDR_LOCALITY)) {
                            addrWork[Contact.ADDR_LOCALITY] = contact.getWorkCity();
                            toBeSet = true;
                        }
                        if (contact.getWorkState() != null
                                && contactsList.isSupportedArrayElement(Contact.ADDR,
                                        Contact.ADDR_REGION)) {
                            addrWork[Contact.ADDR_REGION] = contact.getWorkState();
                            toBeSet = true;
                        }
                        if (contact.getWorkZip() != null
                                && contactsList.isSupportedArrayElement(Contact.ADDR,
                                        Contact.ADDR_POSTALCODE)) {
                            addrWork[Contact.ADDR_POSTALCODE] = contact.getWorkZip();
                            toBeSet = true;
                        }
                        if (contact.getWorkCountry() != null
                                && contactsList.isSupportedArrayElement(Contact.ADDR,
                                        Contact.ADDR_COUNTRY)) {
                            addrWork[Contact.ADDR_COUNTRY] = contact.getWorkCountry();
                            toBeSet = true;
                        }

                        // The same logic applies to the work address. fieldIndex returns the first
                        // ADDR value carrying ATTR_WORK, so a value tagged with both home and work
                        // could be matched by both blocks.
                        index = fieldIndex(Contact.ADDR, Contact.ATTR_WORK, ct);
                        if (toBeSet) {
                            if (index >= 0) {
                                ct.setStringArray(Contact.ADDR, index, Contact.ATTR_WORK, addrWork);
                            } else {
                                ct.addStringArray(Contact.ADDR, Contact.ATTR_WORK, addrWork);
                            }
                            toBeSet = false;
                        } else {
                            if (index >= 0) {
                                ct.removeValue(Contact.ADDR, index);
                            }
                        }
                    }
                    if (contactsList.isSupportedAttribute(Contact.ADDR, Contact.ATTR_OTHER)) {
                        String[] addrOther = new String[contactsList.stringArraySize(Contact.ADDR)];
                        if (contact.getOtherStreet() != null
                                && contactsList.isSupportedArrayElement(Contact.ADDR,
                                        Contact.ADDR_STREET)) {
                            addrOther[Contact.ADDR_STREET] = contact.getOtherStreet();
                            toBeSet = true;
                        }
                        if (contact.getOtherCity() != null
                                && contactsList.isSupportedArrayElement(Contact.ADDR,
                                        Contact.ADDR_LOCALITY)) {
                            addrOther[Contact.ADDR_LOCALITY] = contact.getOtherCity();
                            toBeSet = true;
                        }
                        if (contact.getOtherState() != null
                                && contactsList.isSupportedArrayElement(Contact.ADDR,
                                        Contact.ADDR_REGION)) {
                            addrOther[Contact.ADDR_REGION] = contact.getOtherState();
                            toBeSet = true;
                        }
                        if (contact.getOtherZip() != null
                                && contactsList.isSupportedArrayElement(Contact.ADDR,
                                        Contact.ADDR_POSTALCODE)) {
                            addrOther[Contact.ADDR_POSTALCODE] = contact.getOtherZip();
                            toBeSet = true;
                        }
                        if (contact.getOtherCountry() != null
                                && contactsList.isSupportedArrayElement(Contact.ADDR,
                                        Contact.ADDR_COUNTRY)) {
                            addrOther[Contact.ADDR_COUNTRY] = contact.getOtherCountry();
                            toBeSet = true;
                        }

                        // The other address is matched on ATTR_OTHER and handled the same way.
                        index = fieldIndex(Contact.ADDR, Contact.ATTR_OTHER, ct);
                        if (toBeSet) {
                            if (index >= 0) {
                                ct.setStringArray(Contact.ADDR, index, Contact.ATTR_OTHER, addrOther);
                            } else {
                                ct.addStringArray(Contact.ADDR, Contact.ATTR_OTHER, addrOther);
                            }
                            toBeSet = false;
                        } else {
                            if (index >= 0) {
                                ct.removeValue(Contact.ADDR, index);
                            }
                        }
                    }
                }
                // The plain email is matched only against an EMAIL value with no attributes, so
                // the preferred email handled at 624 is not overwritten here.
                setString(Contact.EMAIL, Contact.ATTR_NONE, contact.getEmail(), contactsList, ct);
                // Only the first BIRTHDAY value, at index 0, is read or changed. Three parts
                // replace or add it, three nulls remove it, and a mix returns an error before the
                // commit, leaving the stored record as it was.
                if (contactsList.isSupportedField(Contact.BIRTHDAY)) {
                    int dateStatus = checkDate(contact.getBirthdayDay(), contact.getBirthdayMonth(),
                            contact.getBirthdayYear());

                    if (dateStatus == DATE_CORRECT) {
                        if (ct.countValues(Contact.BIRTHDAY) > 0) {
                            ct.setDate(Contact.BIRTHDAY, 0, Contact.ATTR_NONE,
                                    getTimeLong(contact.getBirthdayDay(),
                                    contact.getBirthdayMonth(), contact.getBirthdayYear()));
                        } else {
                            ct.addDate(Contact.BIRTHDAY, Contact.ATTR_NONE,
                                    getTimeLong(contact.getBirthdayDay(),
                                    contact.getBirthdayMonth(), contact.getBirthdayYear()));
                        }
                    } else if (dateStatus == DATE_NULL) {
                        if (ct.countValues(Contact.BIRTHDAY) > 0) {
                            ct.removeValue(Contact.BIRTHDAY, 0);
                        }
                    } else if (dateStatus == DATE_INCORRECT) {
                        // Closing here discards the in-memory changes already made to ct, because
                        // commit is never reached.
                        closeList(contactsList);
                        return ServiceHelper
                                .reportError("Birthday date is incorrect - one or two elements are null");
                    }
                }
                setString(Contact.PHOTO_URL, Contact.ATTR_NONE, contact.getPictureURL(), contactsList,
                        ct);
                setString(Contact.URL, Contact.ATTR_NONE, contact.getWebURL(), contactsList, ct);
                setString(Contact.NOTE, Contact.ATTR_NONE, contact.getNotes(), contactsList, ct);
                setString(Contact.TITLE, Contact.ATTR_NONE, contact.getTitle(), contactsList, ct);
                setString(Contact.ORG, Contact.ATTR_NONE, contact.getCompany(), contactsList, ct);
                setString(Contact.EMAIL, Contact.ATTR_PREFERRED, contact.getDefaultEmail(),
                        contactsList, ct);
                setString(Contact.TEL, Contact.ATTR_PREFERRED, contact.getDefaultNumber(),
                        contactsList, ct);
                // The public key is set, added or removed at index 0, using the string's bytes in
                // the platform default encoding, the same as in addContact.
                if (contactsList.isSupportedField(Contact.PUBLIC_KEY)) {
                    if (contact.getPublicKey() != null) {
                        byte[] key = contact.getPublicKey().getBytes();
                        if (ct.countValues(Contact.PUBLIC_KEY) > 0) {
                            ct.setBinary(Contact.PUBLIC_KEY, 0, Contact.ATTR_NONE, key, 0, key.length);
                        } else {
                            ct.addBinary(Contact.PUBLIC_KEY, Contact.ATTR_NONE, key, 0, key.length);
                        }
                    } else {
                        if (ct.countValues(Contact.PUBLIC_KEY) > 0) {
                            ct.removeValue(Contact.PUBLIC_KEY, 0);
                        }
                    }
                }
            } catch (Exception ex) {
                // Any exception during the field changes ends the update without a commit, so the
                // stored contact keeps its previous values.
                logger.addLog(2, ex.getMessage());
                closeList(contactsList);
                return ServiceHelper.reportError(ex.getMessage());
            }
            try {
                // Committing and then rebuilding the cache keeps getEntries consistent with the
                // update just made.
                ct.commit();
                cacheContacts(contactsList);
            } catch (PIMException e) {
                logger.addLog(2, e.getMessage());
                closeList(contactsList);
                return ServiceHelper.reportError(e.getMessage());
            }

            try {
                contactsList.close();
            } catch (PIMException e) {
                logger.addLog(2, e.getMessage());
                return ServiceHelper.reportError(e.getMessage());
            }
            // The answer carries the UID found by the scan, which equals the entry's id.
            return updateContactCreateVector(id);
        }
        // if contact was not found, specified to return an error
        try {
            // The not-found path still closes the list. If closing fails, that error is returned
            // in place of "Contact not found".
            contactsList.close();
        } catch (PIMException e) {
            logger.addLog(2, e.getMessage());
            return ServiceHelper.reportError(e.getMessage());
        }
        return ServiceHelper.reportError("Contact not found");
    }

    /**
     * Delete a contact from the database.
     *
     * @param id The id of the contact to be removed. This may not be null.
     * @return either a implicit class containing the id of the contact removed
     * or a RemoteException
     */
    public static Vector removeContact(String id) {
        // Logs the requested id before the list is opened.
        logger.addLog(0, "Contacts.removeContact() called, parameters"
                + " ->  id: " + id);

        // Stays null unless a contact with the id is found, also when the list is empty.
        String returnId = null;
        PIM pim = null;
        ContactList contactsList = null;
        try {

            pim = PIM.getInstance();
            contactsList = (ContactList) pim.openPIMList(PIM.CONTACT_LIST, PIM.READ_WRITE);
            Enumeration contacts = contactsList.items();

            while (contacts.hasMoreElements()) {
                Contact ct = (Contact) contacts.nextElement();

                // The UID at index 0 is the same value getContactEntry copies into ContactEntry
                // ids, so ids returned by getEntries can be passed here.
                returnId = ct.getString(Contact.UID, 0);
                if (returnId.equals(id)) {
                    // The cache is rebuilt immediately after the removal. The loop then stops at
                    // the first match, leaving returnId set to the removed UID.
                    contactsList.removeContact(ct);
                    cacheContacts(contactsList);
                    break;
                }
                returnId = null;
            }
        } catch (PIMException e) {
            // A failure while opening, scanning, removing or re-caching is reported with the list
            // closed. A contact removed before the failure stays removed.
            logger.addLog(2, e.getMessage());
            closeList(contactsList);
            return ServiceHelper.reportError(e.getMessage());
        }

        try {
            // The list is closed on both the found and not-found paths before the result is chosen
            // below.
            contactsList.close();
        } catch (PIMException e) {
            logger.addLog(2, e.getMessage());
            return ServiceHelper.reportError(e.getMessage());
        }

        // A null here means no contact matched id.
        if (returnId != null) {
            // Success answers with the UID of the removed contact.
            return removeContactCreateVector(returnId);
        }
        return ServiceHelper.reportError("Contact was not found");
    }

    /**
     * Get a contact from the database. This is done by searching on the given
     * data in the input ContactFilter to find all the matching contacts. From
     * the found contacts items of maxItems is returned, starting from startInx.
     *
     * @param filter contains fields to search on and the matching values
     * corresponds to the field to search on
     * @param startIndex Index of the first item to get.
     * @param maxItems The max number of result items to return.
     * @return either a implicit class containing the entries searched for or a
     * RemoteException
     */
    public static Vector getEntries(ContactFilter filter, Double startIndex,
            Double maxItems) {
        // The result starts empty, so a filter that matches nothing yields an empty vector rather
        // than an error.
        Vector entries = new Vector();
        // Logs the filter and both paging values before the list is opened.
        logger.addLog(0, "Contacts.getEntries() called, parameters"
                + " ->  filter: " + filter + ", " + " startIndex: " + startIndex + ", " + "maxItems: "
                + maxItems);

        PIM pim = null;
        ContactList contactsList = null;
        try {

            pim = PIM.getInstance();
            // The list is opened read-only because this method only reads, either from the cache
            // or while building it.
            contactsList = (ContactList) pim.openPIMList(PIM.CONTACT_LIST, PIM.READ_ONLY);
            // The cache is built only when it has never been built. Later calls serve it as it was
            // left by the last cacheContacts call made from this class.
            if (!contactsCached) {
                cacheContacts(contactsList);
            }

            if (filter != null) {
                System.out.println("\n\n\nEntrou aqui: " + filter);
                // Both strings are split on "&&" into lists paired by position. For example,
                // fields "firstName&&lastName" with values "Ann&&Lee" match only contacts whose
                // first name equals "Ann" and whose last name equals "Lee", ignoring case. A null
                // field string yields an empty list, so every contact matches.
                Vector fieldsToSearch = getTokens(filter.getFieldsToSearch(), "&&");
                Vector fieldValues = getTokens(filter.getMatchingValue(), "&&");

                // The number of matching contacts so far: startIndex counts positions among
                // them, so the first startIndex matches are passed over.
                int matches = 0;
                // The scan goes through the cache in its sorted order, so the results and the
                // startIndex positions follow that order.
                for (int i = 0; i < contactsCache.size(); i++) {
                    boolean toBeAdded = true;
                    ContactEntry contact = (ContactEntry) contactsCache.elementAt(i);

                    // At most maxItems entries are accepted, as in the unfiltered branch.
                    if (maxItems.intValue() > entries.size()) {
                        for (int j = 0; j < fieldsToSearch.size(); j++) {
                            String field = (String) fieldsToSearch.elementAt(j);
                            // If fieldValues has fewer tokens than fieldsToSearch, elementAt
                            // throws here, and the generic catch below reports it as an error.
                            String value = (String) fieldValues.elementAt(j);

                            // fieldsToSearch and fieldValues are paired by position, so both need
                            // the same number of "&&"-separated tokens. A contact with no value in
                            // the field does not match.
                            if (!value.equalsIgnoreCase(contact.getFieldValue(field))) {
                                toBeAdded = false;
                                break;
                            }
                        }

                        // matches is incremented only for contacts that passed every test, because
                        // && skips the increment otherwise. The old value is compared with
                        // startIndex, so with startIndex 2 the first two matches (counts 0 and 1)
                        // are skipped and the third (count 2) is the first one added.
                        if (toBeAdded && matches++ >= startIndex.intValue()) {
                            entries.addElement(contact);
                        }
                    }
                }
            } else {
                // Without a filter, startIndex and maxItems are positions in the sorted cache, and
                // intValue truncates the Doubles, so 2.7 acts as 2. For example, startIndex 1 and
                // maxItems 2 over five cached contacts: index 0 is skipped, indexes 1 and 2 are
                // added, and index 3 raises count to 3, which ends the loop.
                if (maxItems.intValue() != -1) { // a limit on the number of items is given
                    int count = 0;
                    int start = 0;

                    for (int i = 0; i < contactsCache.size(); i++) {
                        if (startIndex.intValue() > start) {
                            start++;
                        } else {
                            count++;
                            if (count > maxItems.intValue()) {
                                break;
                            }

                            entries.addElement(contactsCache.elementAt(i));
                        }
                    }
                } else {
                    // A maxItems of -1 with no filter ignores startIndex and hands over the whole
                    // cache.
                    entries = contactsCache;
                }
            }
        } catch (PIMException e) {
            // A PIMException is logged with its reason code, but only its message is sent back to
            // the caller.
            logger.addLog(2, e.getMessage() + ", reason: " + e.getReason());
            closeList(contactsList);
            return ServiceHelper.reportError(e.getMessage());
        } catch (Exception ex) {
            // Other exceptions, such as a null maxItems or startIndex, or unpaired filter tokens,
            // are reported with the list closed.
            logger.addLog(2, ex.getMessage());
            closeList(contactsList);
            return ServiceHelper.reportError(ex.getMessage());
        }

        try {
            contactsList.close();
        } catch (PIMException e) {
            logger.addLog(2, e.getMessage());
            return ServiceHelper.reportError(e.getMessage());
        }

        // The selected entries are wrapped by the inherited helper, still in cache order.
        return getEntriesCreateVector(entries);
    }

    /**
     * Remove all contacts in the database.
     *
     * @return either a implicit class containing the number of removed
     * contacts or a RemoteException
     */
    public static Vector removeAllContacts() {
        // The count is kept as a double because the result is wrapped in a Double at 866.
        double contactsRemoved = 0.0;
        logger.addLog(0, "Contacts.removeAllContacts() called, parameters"
                + " -> ");

        PIM pim = null;

        ContactList contactsList = null;
        try {

            pim = PIM.getInstance();
            contactsList = (ContactList) pim.openPIMList(PIM.CONTACT_LIST, PIM.READ_WRITE);
            Enumeration contacts = contactsList.items();

            // Every record the enumeration yields is counted and then removed one by one. If a
            // removal fails, the records removed before it stay removed, and an error is returned
            // instead of a count.
            while (contacts.hasMoreElements()) {
                Contact ct = (Contact) contacts.nextElement();
                contactsRemoved++;
                contactsList.removeContact(ct);
            }
            // The cache is rebuilt once after the loop rather than after each removal, which
            // leaves it reflecting whatever the list still holds.
            cacheContacts(contactsList);
        } catch (PIMException e) {
            logger.addLog(2, e.getMessage());
            closeList(contactsList);
            return ServiceHelper.reportError(e.getMessage());
        }
        try {
            contactsList.close();
        } catch (PIMException e) {
            logger.addLog(2, e.getMessage());
            return ServiceHelper.reportError(e.getMessage());
        }

        // The count of removed records becomes the result, so an empty list answers 0.
        return removeAllContactsCreateVector(new Double(contactsRemoved));
    }

    /**
     * Closes the contact list before an error is answered. The error found
     * first is the one answered, so a failure to close is only logged.
     *
     * @param contactsList the list to close, null if it was not opened
     */
    private static void closeList(ContactList contactsList) {
        try {
            // A null list means opening it failed, so there is nothing to close.
            if (contactsList != null) {
                contactsList.close();
            }
        } catch (PIMException e) {
            logger.addLog(2, e.getMessage());
        }
    }

    /**
     * A private function used to cache PIM contacts, so more complex
     * searches can be done on exported data
     *
     * @param contactList
     * @throws PIMException
     */
    private static void cacheContacts(ContactList contactList) throws PIMException {
        // A null list leaves both the cache and the cached flag untouched.
        if (contactList != null) {
            // The enumeration is obtained before the cache is cleared, so a failure in items()
            // leaves the old cache in place.
            Enumeration contacts = contactList.items();

            // The cache is emptied and refilled in place. If getContactEntry throws partway, the
            // cache holds only the entries converted so far, and the flag keeps its previous
            // value.
            contactsCache.removeAllElements();

            while (contacts.hasMoreElements()) {
                ContactEntry c = getContactEntry((Contact) contacts.nextElement(), contactList);

                contactsCache.addElement(c);
            }

            // Sorting the whole vector orders entries by first name, then last name. On an empty
            // cache the right bound is -1, which quickSort treats as an empty range.
            quickSort(contactsCache, 0, contactsCache.size() - 1);
            // Set only after a complete reload and sort, so getEntries stops triggering its own
            // reload.
            contactsCached = true;
        }
    }

    /**
     * A private function used to quick sort contacts
     *
     * @param v vector that need to be sorted
     * @param left low limit
     * @param right high limit
     * @throws PIMException
     */
    private static void quickSort(Vector v, int left, int right) throws PIMException {
        int last;

        String iElemFirstName = null;
        String leftElemFirstName = null;
        String iElemLastName = null;
        String leftElemLastName = null;

        // A null vector is ignored rather than throwing.
        if (v == null) {
            return;
        }

        // Ranges of zero or one element are already sorted and end the recursion.
        if (left >= right) {
            return;
        }

        // The middle element becomes the pivot by moving it to the left end. For example, with
        // left 0 and right 4, element 2 is the pivot.
        swap(v, left, (left + right) / 2);
        // last marks the end of the block of elements placed before the pivot and starts at the
        // pivot itself.
        last = left;

        // The pivot's names are re-read on each pass, but the pivot stays at index left until the
        // final swap, so every element is compared with the same pivot.
        for (int i = left + 1; i <= right; i++) {
            iElemFirstName = ((ContactEntry) v.elementAt(i)).getFirstName();
            leftElemFirstName = ((ContactEntry) v.elementAt(left)).getFirstName();
            iElemLastName = ((ContactEntry) v.elementAt(i)).getLastName();
            leftElemLastName = ((ContactEntry) v.elementAt(left)).getLastName();

            // Missing first names bypass compareTo. If the pivot has no first name, every element
            // is moved before it, so the pivot ends at the right end of the range. If only the
            // element has no first name, it stays after the pivot.
            if (leftElemFirstName == null || iElemFirstName == null) {
                if (leftElemFirstName == null) {
                    last++;
                    swap(v, last, i);
                    continue;
                } else {
                    continue;
                }
            }

            // compareTo orders by UTF-16 code units and is case-sensitive, so "Zoe" sorts before
            // "adam".
            if (iElemFirstName.compareTo(leftElemFirstName) < 0) {
                last++;
                swap(v, last, i);
            } else if (iElemFirstName.compareTo(leftElemFirstName) == 0) {
                if (leftElemLastName == null) {
                    last++;
                    swap(v, last, i);
                    continue;
                }
                if (iElemLastName != null
                        && iElemLastName.compareTo(leftElemLastName) < 0) {
                    last++;
                    swap(v, last, i);
                }
            }
        }

        // The pivot is moved to the boundary at last, and each side is then sorted recursively,
        // excluding the pivot.
        swap(v, left, last);
        quickSort(v, left, last - 1);
        quickSort(v, last + 1, right);
    }

    /**
     * A private function used to swap two record's position at the vector.
     *
     * @param v vector that need to have two elements swapped
     * @param i first element
     * @param j second element
     */
    private static void swap(Vector v, int i, int j) {
        // A null vector is ignored. An index outside the vector makes elementAt throw.
        if (v != null) {
            Object tmp = v.elementAt(i);
            v.setElementAt(v.elementAt(j), i);
            v.setElementAt(tmp, j);
        }
    }

    /**
     * <b>checkDate</b> verifies if day, month and year are all
     * except null, or all null, of any other kind of combination.
     *
     * @param day - Any input day.
     * @param month - Any input month
     * @param year - Any input year.
     * @return {@link #DATE_NULL}, {@link #DATE_CORRECT}, or
     * {@link #DATE_INCORRECT} integer value indicating the date is null or
     * correct or incorrect.
     */
    private static int checkDate(String day, String month, String year) {
        // Only nullness is checked here. The strings are parsed later by getTimeLong, where a
        // non-numeric part throws NumberFormatException.
        if (day != null && month != null && year != null) {
            return DATE_CORRECT;
        } else if (day == null && month == null && year == null) {
            return DATE_NULL;
        } else {
            // Any mix of present and missing parts, such as day "5" with month and year null,
            // counts as incorrect.
            return DATE_INCORRECT; // or we have a day with no year (for
            // example)
        }
    }

    /**
     * <b>getTimeLong</b> return a date time in long format.
     *
     * @param day - input day.
     * @param month - input month
     * @param year - input year.
     * @return long - time in long format.
     */
    protected static long getTimeLong(String day, String month, String year) {
        // Calendar.getInstance starts from the current time in the default time zone. Only the
        // date fields are set below, so the hour, minute, second and millisecond of the call time
        // remain in the result.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, Integer.parseInt(year));
        // The month string is 1-based and Calendar months are 0-based, so "3" becomes index 2,
        // which is March.
        calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
        // Calendar is lenient by default, so out-of-range values roll over. For example, day "31",
        // month "4", year "2000" gives the 1st of May 2000.
        calendar.set(Calendar.DATE, Integer.parseInt(day));

        // The result is milliseconds since the epoch, the form the PIM date fields take in addDate
        // and setDate.
        return calendar.getTime().getTime();
    }

    /**
     * <b>getTimeString</b> return a String array (of size 3) with date times in
     * formated string.
     *
     * @param date - input date.
     * @return String[] - array containing year, month and day as strings.
     */
    protected static String[] getTimeString(Date date) {
        // The array is indexed by the YEAR, MONTH and DAY constants, the same order
        // getContactEntry reads it back in.
        String[] timeString = new String[3];

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        timeString[YEAR] = String.valueOf(calendar.get(Calendar.YEAR));
        // One is added to return to the 1-based months that getTimeLong expects, so the two
        // methods round-trip. Values are not zero-padded, so the 5th of March yields "3" and "5".
        timeString[MONTH] = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        timeString[DAY] = String.valueOf(calendar.get(Calendar.DATE));

        return timeString;
    }

    /**
     * A helper function to return a vector with the given inputs tokens
     *
     * @param fields string to be split into a vector of tokens. Each token is a
     * string terminated by the delimiter
     * @param separator the separator inputed in the fields string
     * @return the vector with tokens
     */
    protected static Vector getTokens(String fields, String separator) {

        // Null fields or a null separator return an empty vector.
        Vector tokensToSearch = new Vector();

        // character index to start with in the fields
        int indexToSearchFrom = 0;
        int currentPosition = 0;

        if ((fields != null) && (separator != null)) {
            // Each separator found closes the token before it. For example, "a&&b&&c" yields "a",
            // "b" and "c", and a trailing "a&&" yields "a" followed by an empty string.
            while ((currentPosition = fields.indexOf(separator, indexToSearchFrom)) != -1) {
                tokensToSearch.addElement(fields.substring(indexToSearchFrom, currentPosition));
                // The search resumes just past the separator, so separators never appear inside
                // tokens.
                indexToSearchFrom = currentPosition + separator.length();
            }

            // adding the last token
            tokensToSearch.addElement(fields.substring(indexToSearchFrom));
        }

        return tokensToSearch;
    }

    /**
     * Get a ContactEntry representation of a Contact.
     *
     * @param contact the contact to be translated
     * @param contactsList the contacts knowladge manager
     * @return the corresponding representation of a the contact
     * @throws PIMException if there is something wrong while trying to read the
     * contact information
     */
    private static ContactEntry getContactEntry(Contact contact, ContactList contactsList)
            throws PIMException {
        // Each property is copied from pimFields by a string key, and the String or Date casts
        // rely on the value type pimFields returns for that key.
        ContactEntry ct = new ContactEntry();
        ct.setFirstName((String) pimFields.getPIMContactFieldValue("firstName", contact,
                contactsList));
        ct.setLastName((String) pimFields.getPIMContactFieldValue("lastName", contact, contactsList));
        ct.setDisplayName((String) pimFields.getPIMContactFieldValue("displayName", contact,
                contactsList));
        ct
                .setNamePrefix((String) pimFields.getPIMContactFieldValue("namePrefix", contact,
                        contactsList));
        ct
                .setNameSuffix((String) pimFields.getPIMContactFieldValue("nameSuffix", contact,
                        contactsList));
        ct.setMobileNumber((String) pimFields.getPIMContactFieldValue("mobileNumber", contact,
                contactsList));
        ct.setHomeNumber((String) pimFields.getPIMContactFieldValue("homeNumber", contact,
                contactsList));
        ct.setWorkNumber((String) pimFields.getPIMContactFieldValue("workNumber", contact,
                contactsList));
        ct.setOtherNumber((String) pimFields.getPIMContactFieldValue("otherNumber", contact,
                contactsList));
        ct.setAutoNumber((String) pimFields.getPIMContactFieldValue("autoNumber", contact,
                contactsList));
        ct.setPagerNumber((String) pimFields.getPIMContactFieldValue("pagerNumber", contact,
                contactsList));
        ct.setAssistantNumber((String) pimFields.getPIMContactFieldValue("assistantNumber", contact,
                contactsList));
        ct.setFaxNumber((String) pimFields.getPIMContactFieldValue("faxNumber", contact,
                contactsList));
        ct.setDefaultNumber((String) pimFields.getPIMContactFieldValue("defaultNumber", contact,
                contactsList));
        ct.setHomeStreet((String) pimFields.getPIMContactFieldValue("homeStreet", contact,
                contactsList));
        ct.setHomeCity((String) pimFields.getPIMContactFieldValue("homeCity", contact, contactsList));
        ct.setHomeState((String) pimFields.getPIMContactFieldValue("homeState", contact, contactsList));
        ct.setHomeZip((String) pimFields.getPIMContactFieldValue("homeZip", contact, contactsList));
        ct.setHomeCountry((String) pimFields.getPIMContactFieldValue("homeCountry", contact,
                contactsList));
        ct.setWorkStreet((String) pimFields.getPIMContactFieldValue("workStreet", contact,
                contactsList));
        ct.setWorkCity((String) pimFields.getPIMContactFieldValue("workCity", contact, contactsList));
        ct.setWorkState((String) pimFields.getPIMContactFieldValue("workState", contact, contactsList));
        ct.setWorkZip((String) pimFields.getPIMContactFieldValue("workZip", contact, contactsList));
        ct.setWorkCountry((String) pimFields.getPIMContactFieldValue("workCountry", contact,
                contactsList));
        ct.setOtherStreet((String) pimFields.getPIMContactFieldValue("otherStreet", contact,
                contactsList));
        ct.setOtherCity((String) pimFields.getPIMContactFieldValue("otherCity", contact, contactsList));
        ct.setOtherState((String) pimFields.getPIMContactFieldValue("otherState", contact,
                contactsList));
        ct.setOtherZip((String) pimFields.getPIMContactFieldValue("otherZip", contact, contactsList));
        ct.setOtherCountry((String) pimFields.getPIMContactFieldValue("otherCountry", contact,
                contactsList));
        ct.setEmail((String) pimFields.getPIMContactFieldValue("email", contact, contactsList));

        // The birthday comes back as a Date and is split into 1-based strings by getTimeString. If
        // there is no birthday, the three birthday properties are not set.
        Date birthday = (Date) pimFields.getPIMContactFieldValue("birthday", contact, contactsList);
        if (birthday != null) {
            String[] birthdayArray = getTimeString(birthday);
            ct.setBirthdayYear(birthdayArray[YEAR]);
            ct.setBirthdayMonth(birthdayArray[MONTH]);
            ct.setBirthdayDay(birthdayArray[DAY]);
        }

        ct.setPictureURL((String) pimFields.getPIMContactFieldValue("pictureURL", contact,
                contactsList));
        ct.setWebURL((String) pimFields.getPIMContactFieldValue("webURL", contact, contactsList));
        ct.setNotes((String) pimFields.getPIMContactFieldValue("notes", contact, contactsList));
        ct.setTitle((String) pimFields.getPIMContactFieldValue("title", contact, contactsList));
        ct.setCompany((String) pimFields.getPIMContactFieldValue("company", contact, contactsList));
        ct.setDefaultEmail((String) pimFields.getPIMContactFieldValue("defaultEmail", contact,
                contactsList));
        ct.setDefaultNumber((String) pimFields.getPIMContactFieldValue("defaultNumber", contact,
                contactsList));
        ct.setPublicKey((String) pimFields.getPIMContactFieldValue("publicKey", contact,
                contactsList));

        // The revision date is split the same way into three revision strings when present.
        Date revision = (Date) pimFields.getPIMContactFieldValue("revision", contact, contactsList);
        if (revision != null) {
            String[] revisionArray = getTimeString(revision);
            ct.setRevisionYear(revisionArray[YEAR]);
            ct.setRevisionMonth(revisionArray[MONTH]);
            ct.setRevisionDay(revisionArray[DAY]);
        }

        // The entry's id is the record's first UID value, which updateContact and removeContact
        // compare against.
        ct.setId(contact.getString(Contact.UID, 0));

        return ct;
    }

    /**
     * Private function used to set String values on contacts entry
     *
     * @param field The PIMField to be set.
     * @param attribute The Attribute in the PIMField to be set. This may me
     * safely set to 0 if there are no attributes or they should be left out.
     * @param value The value to be set
     * @param contactsList The contactsList uses as an filter
     * @param contact The contact to be updated
     */
    private static void setString(int field, int attribute, String value, ContactList contactsList,
            Contact contact) {
        // If the list does not support the field or the attribute, the contact is left unchanged,
        // even when value is null.
        if (contactsList.isSupportedField(field)
                && contactsList.isSupportedAttribute(field, attribute)) {
            // Only the first value whose attributes match is considered, so any other values with
            // the same attribute are left untouched.
            int index = fieldIndex(field, attribute, contact);
            // A non-null value overwrites the matched value or is added as a new one. A null value
            // removes the matched value, if there is one.
            if (value != null) {
                if (index >= 0) {
                    contact.setString(field, index, attribute, value);
                } else {
                    contact.addString(field, attribute, value);
                }
            } else {
                if (index >= 0) {
                    contact.removeValue(field, index);
                }
            }
        }
    }

    /**
     * A private function to get a specific attribute index
     *
     * @param field The PIMField to be set.
     * @param attribute The Attribute in the PIMField to be set. This may me
     * safely set to 0 if there are no attributes or they should be left out.
     * @param contact The contact to be updated
     * @return attribute's index
     */
    private static int fieldIndex(int field, int attribute, Contact contact) {
        // A null contact or a field with no values yields -1, which callers read as "add a new
        // value".
        if ((contact != null) && (contact.countValues(field) > 0)) {
            for (int i = 0; i < contact.countValues(field); i++) {
                int attributes = contact.getAttributes(field, i);
                // A value matches if it shares any attribute bit with the request, or if its
                // attributes equal the request exactly. For ATTR_NONE, which is 0, only a value
                // with no attributes matches, since x & 0 is always 0. For ATTR_PREFERRED, a value
                // tagged mobile and preferred also matches.
                if ((attributes & attribute) != 0 || attributes == attribute) {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }
}
