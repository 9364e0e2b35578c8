package com.sonyericsson.capuchin.kit.helpers;

/**
 * Consts used for retrieving data from a data request and writing the response.
 *
 */
public interface IFlashDataRequestConsts {

    /**
     * Class name position in array of request propeties.
     */
    public static final short CLASS_POS = 0;

    /**
     * Method name position in array of request propeties.
     */
    public static final short METHODNAME_POS = 1;

    /**
     * Method arguments position in array of request propeties.
     */
    public static final short ARGUMENTS_POS = 2;

    /**
     * Prefix for response property specifying the number of response objects
     */
    public static final String RESP_NUMBER_OBJ_PREF = "n";

    /**
     * Prefix for response property name for objects
     */
    public static final String RESP_OBJ_PREF = "p";

    /**
     * Prefix for response property name for message
     */
    public static final String RESP_MESSAGE_PREF = "e";

    /**
     * The second element of the split array. We are using it to get the value out of a
     * type/value string. For example [0]String,[1]value. We get the value at 1. */
    public static final short SECOND_SPLIT_ELEM = 1;

    /**
     * The position of the element type in a split array. For example [0]Array,[1]Person,[2]..., etc. */
    public static final short ARRAY_TYPE_POS = 1;

    /** The start of the elements in a split array. For example [0]Array,[1]Person,[2]..., etc. */
    public static final short ARRAY_FIELDS_POS = 2;

    /**
     * The position of the class name in a split class array. For example [0]Person,[1]field1,[2]field2, etc. */
    public static final short CLASSNAME_POS = 0;

    /** The position of the first constructor parameter in a split class array.
     * For example [0]Person,[1]field1,[2]field2, etc. */
    public static final short CONSTRUCTOR_PARAMS_POS = 1;

    /*
     * Defining object types
     */

    /**
     * Objects of type string.
     */
   public static final String STRING_TYPE = "String";

    /**
     * Objects of type number.
     */
    public static final String NUMBER_TYPE = "Number";

    /**
     * Objects of type boolean.
     */
    public static final String BOOLEAN_TYPE = "Boolean";

    /**
     * Objects of type array.
     */
    public static final String ARRAY_TYPE = "Array";


    /*
     * Header field for web data response.
     */

    /**
     * The header field on the response.
     */
    public static final String RESP_HEADER = "h";

    /***
     * The length of the chunk that the data will be split into.
     */
    public static final short CHUNK = 1500;

    /**
     * Separator between the parts of a fully qualified class name.
     */
    public static final char PACKAGE_SEPARATOR = '.';



}
