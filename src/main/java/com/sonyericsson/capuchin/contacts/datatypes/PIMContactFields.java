/*
 * Builds a lookup table from each contact field name in IContactConsts to a PIMContactField that
 * holds the PIM field label, the data type, the string-array element index (or NO_ARRAY) and the
 * required attribute. The constructor fills the table once. The four getters each read one part of
 * an entry back by name. getPIMContactFieldValue combines them to find the matching value on a
 * Contact and convert it by type. Several names share one PIM label and differ only by element
 * index or attribute, so the attribute and index decide which stored value a name reads.
 */
package com.sonyericsson.capuchin.contacts.datatypes;

import com.sonyericsson.capuchin.kit.logger.Factory;

import java.util.Date;
import java.util.Hashtable;

import javax.microedition.pim.Contact;
import javax.microedition.pim.ContactList;
import javax.microedition.pim.PIMItem;

/**
 * The list of PIM fields for PIMList.contacts list.
 */
public class PIMContactFields implements IContactConsts {

    /**
     * The table of PIM contact fields.
     */
    private Hashtable pimContactFieldsTable;

    /**
     * Registers all PUBLIC PIM fields for PIMList.CONTACTS list.
     */
    public PIMContactFields() {
        // Keys are the field-name strings and values are PIMContactField. Names the constructor
        // does not register, including some constants of IContactConsts, have no entry.
        pimContactFieldsTable = new Hashtable();

        // Register name fields
        pimContactFieldsTable.put(FIELD_FIRST_NAME, new PIMContactField(
                Contact.NAME, PIMItem.STRING_ARRAY, Contact.NAME_GIVEN,
                PIMItem.ATTR_NONE));
        // All five name fields share the Contact.NAME label. The element index, here NAME_FAMILY,
        // picks which slot of the name string array is read.
        pimContactFieldsTable.put(FIELD_LAST_NAME, new PIMContactField(
                Contact.NAME, PIMItem.STRING_ARRAY, Contact.NAME_FAMILY,
                PIMItem.ATTR_NONE));
        pimContactFieldsTable.put(FIELD_DISPLAY_NAME, new PIMContactField(
                Contact.NAME, PIMItem.STRING_ARRAY, Contact.NAME_OTHER,
                PIMItem.ATTR_NONE));
        pimContactFieldsTable.put(FIELD_NAME_PREFIX, new PIMContactField(
                Contact.NAME, PIMItem.STRING_ARRAY, Contact.NAME_PREFIX,
                PIMItem.ATTR_NONE));
        pimContactFieldsTable.put(FIELD_NAME_SUFFIX, new PIMContactField(
                Contact.NAME, PIMItem.STRING_ARRAY, Contact.NAME_SUFFIX,
                PIMItem.ATTR_NONE));

        // Register Phone number fields
        pimContactFieldsTable.put(FIELD_MOBILE_NUMBER,
                new PIMContactField(Contact.TEL,
                        PIMItem.STRING, PIMContactField.NO_ARRAY,
                        Contact.ATTR_MOBILE));
        // Every phone field uses the Contact.TEL label, so the attribute alone tells them apart. A
        // home number and a work number are both TEL values and differ only in ATTR_HOME versus
        // ATTR_WORK.
        pimContactFieldsTable.put(FIELD_HOME_NUMBER, new PIMContactField(
                Contact.TEL, PIMItem.STRING, PIMContactField.NO_ARRAY,
                Contact.ATTR_HOME));
        pimContactFieldsTable.put(FIELD_WORK_NUMBER, new PIMContactField(
                Contact.TEL, PIMItem.STRING, PIMContactField.NO_ARRAY,
                Contact.ATTR_WORK));
        pimContactFieldsTable.put(FIELD_OTHER_NUMBER, new PIMContactField(
                Contact.TEL, PIMItem.STRING, PIMContactField.NO_ARRAY,
                Contact.ATTR_OTHER));
        pimContactFieldsTable.put(FIELD_AUTO_NUMBER, new PIMContactField(
                Contact.TEL, PIMItem.STRING, PIMContactField.NO_ARRAY,
                Contact.ATTR_AUTO));					
        pimContactFieldsTable.put(FIELD_PAGER_NUMBER, new PIMContactField(
                Contact.TEL, PIMItem.STRING, PIMContactField.NO_ARRAY,
                Contact.ATTR_PAGER));					         	
        pimContactFieldsTable.put(FIELD_ASSISTANT_NUMBER, new PIMContactField(
                Contact.TEL, PIMItem.STRING, PIMContactField.NO_ARRAY,
                Contact.ATTR_ASST));					         	
        pimContactFieldsTable.put(FIELD_FAX_NUMBER, new PIMContactField(
                Contact.TEL, PIMItem.STRING, PIMContactField.NO_ARRAY,
                Contact.ATTR_FAX));		
        
        // Register Home Address fields
        pimContactFieldsTable.put(FIELD_HOME_STREET, new PIMContactField(
                Contact.ADDR, PIMItem.STRING_ARRAY, Contact.ADDR_STREET,
                Contact.ATTR_HOME));
        // Home, work and other addresses all read Contact.ADDR with the same element indices. Only
        // the attribute selects the address, for example ADDR_LOCALITY with ATTR_HOME for the home
        // city.
        pimContactFieldsTable.put(FIELD_HOME_CITY, new PIMContactField(
                Contact.ADDR, PIMItem.STRING_ARRAY, Contact.ADDR_LOCALITY,
                Contact.ATTR_HOME));
        pimContactFieldsTable.put(FIELD_HOME_STATE, new PIMContactField(
                Contact.ADDR, PIMItem.STRING_ARRAY, Contact.ADDR_REGION,
                Contact.ATTR_HOME));
        pimContactFieldsTable.put(FIELD_HOME_ZIP, new PIMContactField(
                Contact.ADDR, PIMItem.STRING_ARRAY, Contact.ADDR_POSTALCODE,
                Contact.ATTR_HOME));
        pimContactFieldsTable.put(FIELD_HOME_COUNTRY, new PIMContactField(
                Contact.ADDR, PIMItem.STRING_ARRAY, Contact.ADDR_COUNTRY,
                Contact.ATTR_HOME));
        
        // Register Work Address fields
        pimContactFieldsTable.put(FIELD_WORK_STREET, new PIMContactField(
                Contact.ADDR, PIMItem.STRING_ARRAY, Contact.ADDR_STREET,
                Contact.ATTR_WORK));
        // Same ADDR_LOCALITY element as the home city, but matched against values carrying
        // ATTR_WORK.
        pimContactFieldsTable.put(FIELD_WORK_CITY, new PIMContactField(
                Contact.ADDR, PIMItem.STRING_ARRAY, Contact.ADDR_LOCALITY,
                Contact.ATTR_WORK));
        pimContactFieldsTable.put(FIELD_WORK_STATE, new PIMContactField(
                Contact.ADDR, PIMItem.STRING_ARRAY, Contact.ADDR_REGION,
                Contact.ATTR_WORK));
        pimContactFieldsTable.put(FIELD_WORK_ZIP, new PIMContactField(
                Contact.ADDR, PIMItem.STRING_ARRAY, Contact.ADDR_POSTALCODE,
                Contact.ATTR_WORK));
        pimContactFieldsTable.put(FIELD_WORK_COUNTRY, new PIMContactField(
                Contact.ADDR, PIMItem.STRING_ARRAY, Contact.ADDR_COUNTRY,
                Contact.ATTR_WORK));
        
        
        // Register Other Address fields
        pimContactFieldsTable.put(FIELD_OTHER_STREET, new PIMContactField(
                Contact.ADDR, PIMItem.STRING_ARRAY, Contact.ADDR_STREET,
                Contact.ATTR_OTHER));
        // Same as the home and work city entries, but a value is read only if its attributes equal
        // ATTR_OTHER.
        pimContactFieldsTable.put(FIELD_OTHER_CITY, new PIMContactField(
                Contact.ADDR, PIMItem.STRING_ARRAY, Contact.ADDR_LOCALITY,
                Contact.ATTR_OTHER));
        pimContactFieldsTable.put(FIELD_OTHER_STATE, new PIMContactField(
                Contact.ADDR, PIMItem.STRING_ARRAY, Contact.ADDR_REGION,
                Contact.ATTR_OTHER));
        pimContactFieldsTable.put(FIELD_OTHER_ZIP, new PIMContactField(
                Contact.ADDR, PIMItem.STRING_ARRAY, Contact.ADDR_POSTALCODE,
                Contact.ATTR_OTHER));
        pimContactFieldsTable.put(FIELD_OTHER_COUNTRY, new PIMContactField(
                Contact.ADDR, PIMItem.STRING_ARRAY, Contact.ADDR_COUNTRY,
                Contact.ATTR_OTHER));
        
        
        // Register E-mail field
        pimContactFieldsTable.put(FIELD_EMAIL, new PIMContactField(
                Contact.EMAIL, PIMItem.STRING, PIMContactField.NO_ARRAY,
                PIMItem.ATTR_NONE));

        // Register Birthday field
        pimContactFieldsTable.put(FIELD_BIRTHDAY, new PIMContactField(
                Contact.BIRTHDAY, PIMItem.DATE, PIMContactField.NO_ARRAY,
                PIMItem.ATTR_NONE));

        // Register Picture URL field
        pimContactFieldsTable
                .put(FIELD_PICTURE_URL, new PIMContactField(Contact.PHOTO_URL,
                        PIMItem.STRING, PIMContactField.NO_ARRAY,
                        PIMItem.ATTR_NONE));
        
        // Register Web URL field
        pimContactFieldsTable.put(FIELD_WEB_URL, new PIMContactField(
                Contact.URL, PIMItem.STRING, PIMContactField.NO_ARRAY,
                PIMItem.ATTR_NONE));

        // Register Note field
        pimContactFieldsTable.put(FIELD_NOTES, new PIMContactField(
                Contact.NOTE, PIMItem.STRING, PIMContactField.NO_ARRAY,
                PIMItem.ATTR_NONE));

        // Register Title field
        pimContactFieldsTable.put(FIELD_TITLE, new PIMContactField(
                Contact.TITLE, PIMItem.STRING, PIMContactField.NO_ARRAY,
                PIMItem.ATTR_NONE));

        // Register Company field
        pimContactFieldsTable.put(FIELD_COMPANY, new PIMContactField(
                Contact.ORG, PIMItem.STRING, PIMContactField.NO_ARRAY,
                PIMItem.ATTR_NONE));

        // Register default email field
        pimContactFieldsTable.put(FIELD_DEFAULT_EMAIL, new PIMContactField(
                Contact.EMAIL, PIMItem.STRING, PIMContactField.NO_ARRAY,
                Contact.ATTR_PREFERRED));
        
        // Register default phone number field
        pimContactFieldsTable.put(FIELD_DEFAULT_NUMBER, new PIMContactField(
                Contact.TEL, PIMItem.STRING, PIMContactField.NO_ARRAY,
                Contact.ATTR_PREFERRED));
        
        // Register public key
        pimContactFieldsTable.put(FIELD_PUBLIC_KEY, new PIMContactField(
                Contact.PUBLIC_KEY, PIMItem.BINARY, PIMContactField.NO_ARRAY,
                PIMItem.ATTR_NONE));
        
        // Register revision
        pimContactFieldsTable.put(FIELD_REVISION, new PIMContactField(
                Contact.REVISION, PIMItem.DATE, PIMContactField.NO_ARRAY,
                PIMItem.ATTR_NONE));
        
        // Register id
        pimContactFieldsTable.put(FIELD_ID, new PIMContactField(
                Contact.UID, PIMItem.STRING, PIMContactField.NO_ARRAY,
                PIMItem.ATTR_NONE));

    }

    /**
     * Returns the label of PIMContactField.
     * @param contactField
     *		the given contact field.
     * @return 
     * 		the label of PIMContactField.
     */
    public final int getPIMContactFieldLabel(String contactField) {
        // For a name with no entry, get returns null and calling getLabel throws
        // NullPointerException. The other three getters behave the same way.
        return ((PIMContactField) pimContactFieldsTable.get(contactField))
                .getLabel();
    }

    /**
     * Returns the type of field.
     * @param contactField
     *		The given contact field.
     * @return 
     * 		the type of field.
     */
    public final int getPIMContactFieldType(String contactField) {
        return ((PIMContactField) pimContactFieldsTable.get(contactField))
                .getType();
    }

    /**
     * Returns the accessor index for PIMContactField.
     * @param  contactField
     * 		The given contact field.
     * @return
     * 		the accessor index of value for PIMContactField.
     */
    public final int getPIMContactFieldIndex(String contactField) {
        return ((PIMContactField) pimContactFieldsTable.get(contactField))
                .getValueArrayIndex();
    }

    /**
     * Returns the attribute of PIMContactField.
     * @param  contactField
     * 		the given PIMContactField.
     * @return
     *  	the attribute of PIMContactField.
     */
    public final int getPIMContactFieldAttribute(String contactField) {
        return ((PIMContactField) pimContactFieldsTable.get(contactField))
                .getAttribute();
    }

    /**
     * Returns the value of PIMContactField.
     * 
     * @param contactEntryField
     *            The field of ContactEntry
     * @return The value of field.
     */
    public final Object getPIMContactFieldValue(String contactEntryField,
            Contact contact, ContactList contactsList) {

        // Remains null when the field or attribute is unsupported, when no stored value has
        // exactly the registered attributes, or when a string-array element is unsupported.
        Object pimContactValue = null;

        // Check is contact is null
        if (contact == null) {
            // The problem is logged first, so it appears on the console even if the caller catches
            // the exception.
            Factory.getConsoleLogger().addLog(2,
                    "Contact is null");
            throw new NullPointerException("Contact is null");
        }

        // An unregistered name fails here with NullPointerException, before the contact list is
        // consulted.
        int pimContactFieldLabel = getPIMContactFieldLabel(contactEntryField);
        int pimContactFieldType = getPIMContactFieldType(contactEntryField);
        int pimContactFieldIndex = getPIMContactFieldIndex(contactEntryField);
        int pimContactFieldAttribute = getPIMContactFieldAttribute(contactEntryField);

        // Check if the field and attribute are supported by the list
        if (!contactsList.isSupportedField(pimContactFieldLabel)
                || (!contactsList.isSupportedAttribute(
                        pimContactFieldLabel, pimContactFieldAttribute))) {

            // An unsupported field gives null, the same result as a contact that has no value for
            // it.
            return pimContactValue;

        }

        // Counts all values stored under the label, whatever their attributes. With zero values
        // the loop is skipped and null is returned.
        int numOfValues = contact.countValues(pimContactFieldLabel);
        int itemAttributes;

        // The loop has no break, so the last matching index wins. If values 0 and 2 both carry
        // exactly ATTR_MOBILE, value 2 is returned.
        for (int j = 0; j < numOfValues; j++) {
            // The attributes come back as a bit set, and the test below requires exact equality. A
            // number stored with ATTR_HOME and ATTR_PREFERRED together therefore matches neither
            // homeNumber (ATTR_HOME) nor defaultNumber (ATTR_PREFERRED).
            itemAttributes = contact.getAttributes(
                    pimContactFieldLabel, j);

            // Get value of PIMContact field
            if (itemAttributes == pimContactFieldAttribute) {
                switch (pimContactFieldType) {
                // The raw bytes are turned into a String with the platform default character
                // encoding.
                case PIMItem.BINARY:
                    pimContactValue = new String(contact.getBinary(
                            pimContactFieldLabel, j));
                    break;
                case PIMItem.STRING:
                    pimContactValue = contact.getString(
                            pimContactFieldLabel, j);
                    break;
                case PIMItem.STRING_ARRAY:
                    // If the list does not support this array element, nothing is read for this
                    // value. pimContactValue keeps whatever an earlier matching value set, or
                    // null.
                    if (contactsList.isSupportedArrayElement(
                            pimContactFieldLabel, pimContactFieldIndex)) {
                        // The array holds every element of the structured value, for example all
                        // address parts. Indexing picks the one this field name stands for, and an
                        // element the contact never set can be null.
                        pimContactValue = contact.getStringArray(
                                pimContactFieldLabel, j)[pimContactFieldIndex];
                    }
                    break;
                case PIMItem.DATE:
                    // PIMItem stores dates as milliseconds, so they are wrapped in a Date.
                    pimContactValue = new Date(contact.getDate(
                            pimContactFieldLabel, j));
                    break;
                }
            }

        }

        // The result is a String, a Date or null, depending on the registered type and on whether
        // a value matched.
        return pimContactValue;
    }

}
