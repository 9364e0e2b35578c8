/*
 * Stand-in for the JSR-75 PIM API of the phone (javax.microedition.pim): a small
 * in-memory contact book, one per JVM, with the members this project calls.
 */
package javax.microedition.pim;

/**
 * A contact: its fields, attributes and array elements.
 */
public interface Contact extends PIMItem {

    int ADDR = 100;
    int BIRTHDAY = 101;
    int EMAIL = 103;
    int NAME = 106;
    int NOTE = 108;
    int ORG = 109;
    int PHOTO_URL = 111;
    int PUBLIC_KEY = 112;
    int REVISION = 114;
    int TEL = 115;
    int TITLE = 116;
    int UID = 117;
    int URL = 118;

    int ATTR_ASST = 1;
    int ATTR_AUTO = 2;
    int ATTR_FAX = 4;
    int ATTR_HOME = 8;
    int ATTR_MOBILE = 16;
    int ATTR_OTHER = 32;
    int ATTR_PAGER = 64;
    int ATTR_PREFERRED = 128;
    int ATTR_WORK = 512;

    int NAME_FAMILY = 0;
    int NAME_GIVEN = 1;
    int NAME_OTHER = 2;
    int NAME_PREFIX = 3;
    int NAME_SUFFIX = 4;

    int ADDR_STREET = 2;
    int ADDR_LOCALITY = 3;
    int ADDR_REGION = 4;
    int ADDR_POSTALCODE = 5;
    int ADDR_COUNTRY = 6;
}
