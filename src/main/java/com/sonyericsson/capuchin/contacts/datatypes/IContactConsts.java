package com.sonyericsson.capuchin.contacts.datatypes;

/**
 * Constants, used in Contact Manager.
 */
public interface IContactConsts
{
    /**
     * The value type is String.
     */
    static final String FIELD_FIRST_NAME    = "firstName";
    /**
     * The value type is String.
     */
    static final String FIELD_LAST_NAME    = "lastName";
    
    /**
     * The value type is String.
     */
    static final String FIELD_DISPLAY_NAME    = "displayName";
    
    /**
     * The value type is String.
     */
    static final String FIELD_NAME_PREFIX    = "namePrefix";
    
    /**
     * The value type is String.
     */
    static final String FIELD_NAME_SUFFIX    = "nameSuffix";

    /**
     * The value type is String.
     */
    static final String FIELD_MOBILE_NUMBER    = "mobileNumber";
    
    /**
     * The value type is String.
     */
    static final String FIELD_HOME_NUMBER    = "homeNumber";
    
    /**
     * The value type is String.
     */
    static final String FIELD_WORK_NUMBER    = "workNumber";
    
    /**
     * The value type is String.
     */
    static final String FIELD_OTHER_NUMBER    = "otherNumber";
        
    /**
     * The value type is String.
     */
    static final String FIELD_AUTO_NUMBER    = "autoNumber";
    
    /**
     * The value type is String.
     */
    static final String FIELD_PAGER_NUMBER    = "pagerNumber";
    
    /**
     * The value type is String.
     */
    static final String FIELD_ASSISTANT_NUMBER    = "assistantNumber";
    
    /**
     * The value type is String.
     */
    static final String FIELD_FAX_NUMBER    = "faxNumber";

    /**
     * The value type is String.
     */
    static final String FIELD_HOME_STREET    = "homeStreet";
    
    /**
     * The value type is String.
     */
    static final String FIELD_HOME_CITY    = "homeCity";
    
    /**
     * The value type is String.
     */
    static final String FIELD_HOME_STATE   = "homeState";
    
    /**
     * The value type is String.
     */
    static final String FIELD_HOME_ZIP    = "homeZip";
    
    /**
     * The value type is String.
     */
    static final String FIELD_HOME_COUNTRY    = "homeCountry";
    
    /**
     * The value type is String.
     */
    static final String FIELD_WORK_STREET    = "workStreet";
    
    /**
     * The value type is String.
     */
    static final String FIELD_WORK_CITY    = "workCity";
    
    /**
     * The value type is String.
     */
    static final String FIELD_WORK_STATE   = "workState";
    
    /**
     * The value type is String.
     */
    static final String FIELD_WORK_ZIP    = "workZip";
    
    /**
     * The value type is String.
     */
    static final String FIELD_WORK_COUNTRY    = "workCountry";

    /**
     * The value type is String.
     */
    static final String FIELD_OTHER_STREET    = "otherStreet";
    
    /**
     * The value type is String.
     */
    static final String FIELD_OTHER_CITY    = "otherCity";
    
    /**
     * The value type is String.
     */
    static final String FIELD_OTHER_STATE   = "otherState";
    
    /**
     * The value type is String.
     */
    static final String FIELD_OTHER_ZIP    = "otherZip";
    
    /**
     * The value type is String.
     */
    static final String FIELD_OTHER_COUNTRY    = "otherCountry";
    /**
     * The value type is String.
     */
    static final String FIELD_EMAIL     = "email";

    /**
     * The value type is a long.
     */
    static final String FIELD_BIRTHDAY  = "birthday";

    /**
     * The value type is an integer.
     */
    static final String FIELD_BIRTHDAY_DAY = "birthdayDay";

    /**
     * The value type is an integer.
     */
    static final String FIELD_BIRTHDAY_MONTH = "birthdayMonth";

    /**
     * The value type is an integer.
     */
    static final String FIELD_BIRTHDAY_YEAR = "birthdayYear";

    /**
     * The value type is String.
     */
    static final String FIELD_PICTURE_URL  = "pictureURL";

    /**
     * The value type is String.
     */
    static final String FIELD_WEB_URL    = "webURL";

    /**
     * The value type is String.
     */
    static final String FIELD_NOTES = "notes";

    /**
     * The value type is String.
     */
    static final String FIELD_TITLE  = "title";

    /**
     * The value type is String.
     */
    static final String FIELD_COMPANY   = "company";
    
    /**
     * The value type is String.
     */
    static final String FIELD_DEFAULT_EMAIL   = "defaultEmail";
    
    /**
     * The value type is String.
     */
    static final String FIELD_DEFAULT_NUMBER   = "defaultNumber";
    
    /**
     * The value type is long.
     */
    static final String FIELD_PUBLIC_KEY   = "publicKey";
    
    /**
     * The value type is long.
     */
    static final String FIELD_REVISION   = "revision";
        
    
    /**
     * The value type is integer.
     */
    static final String FIELD_REVISION_DAY 	 = "revisionDay";
    
    /**
     * The value type is integer.
     */    
    static final String FIELD_REVISION_MONTH = "revisionMonth";
    
    /**
     * The value type is integer.
     */
    static final String FIELD_REVISION_YEAR 	 = "revisionYear";

    /**
     * The value type is String.
     */
    static final String FIELD_ID  = "id";

}
