package com.sonyericsson.capuchin.kit.helpers;

import com.sonyericsson.capuchin.FlashDataRequest;
import com.sonyericsson.capuchin.kit.datatypes.IObjectChooser;
import com.sonyericsson.capuchin.kit.datatypes.ToolFactory;
import com.sonyericsson.capuchin.kit.separators.IRequestSeparators;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Common helper methods
 *
 */
public final class DataRequestHelper implements IFlashDataRequestConsts, IRequestSeparators {

    /*
     * Hide the default constructor
     */
    private DataRequestHelper() {
    }

    /**
     * Retrieves the arguments from the request parameters.
     * This method fills the data in a vector and returns it.
     *
     * @param flashDataRequest the request the arguments belong to
     * @param params the request parameters; the arguments start at index 2
     * @param classNameAPI the apidatatool class with the available data types
     * @return the vector containing the arguments
     * @throws ClassNotFoundException
     * @throws InstantiationException
     * @throws IllegalAccessException
     */
    public static Vector getArgs(FlashDataRequest flashDataRequest, String[]params, String classNameAPI)
        throws ClassNotFoundException, InstantiationException, IllegalAccessException {

        if (flashDataRequest == null) {
            throw new IllegalArgumentException("DataRequestHelper.getArgs: flashDataRequest=null");
        }
        if (params == null) {
            throw new IllegalArgumentException("DataRequestHelper.getArgs: parameter array is null.");
        }

        if (params.length == 0) {
            throw new IllegalArgumentException("DataRequestHelper.getArgs: parameter array is empty.");
        }

        if (classNameAPI == null) {
            throw new IllegalArgumentException("DataRequestHelper.getArgs: classNameAPI=null");
        }

        /*
         * Output section
         */
        int argsNumber = params.length;
        Vector argumentsVector = new Vector();

        /*
         * Process arguments
         */

        for(int i = ARGUMENTS_POS; i < argsNumber; i++) {

            // Arguments start at index 2, after the class and method names, so params of length 1
            // or 2 give an empty vector. The null mark is tested first, so any parameter beginning
            // with it becomes null whatever follows.
            if (params[i].indexOf('\u2665')==0) {
                argumentsVector.addElement(null);
            } else if (params[i].startsWith(STRING_TYPE + '\u2663')) {
                String[] elem = split (params[i], '\u2663');
                if (elem != null) {
                	if (elem.length <=SECOND_SPLIT_ELEM) {
                        throw new IndexOutOfBoundsException(
                                "DataRequestHelper.getArgs: elem.length<=1");
                    }
                    argumentsVector.addElement(elem[SECOND_SPLIT_ELEM]); // take the second element
                }
            } else if (params[i].startsWith(NUMBER_TYPE + '\u2663')) {
                String[] elem = split (params[i], '\u2663');
                if (elem != null) {
                	if (elem.length <=SECOND_SPLIT_ELEM) {
                        throw new IndexOutOfBoundsException(
                                "DataRequestHelper.getArgs: elem.length<=1");
                    }
                    // Double.parseDouble throws NumberFormatException for unreadable text. The
                    // value is kept as a Double, which getSimpleClassName reports back as Number.
                    argumentsVector.addElement(new Double(Double.parseDouble(elem[SECOND_SPLIT_ELEM])));
                }
            } else if (params[i].startsWith(BOOLEAN_TYPE + '\u2663')) {
                    String[] elem = split (params[i], '\u2663');
                    if (elem != null) {
                        if (elem.length <= SECOND_SPLIT_ELEM) {
                            throw new IndexOutOfBoundsException(
                                    "DataRequestHelper.getArgs: elem.length<=1");
                        }
                        // Anything other than exactly "true", including "TRUE" or an empty value,
                        // becomes false.
                        argumentsVector.addElement(new Boolean("true".equals(elem[SECOND_SPLIT_ELEM])));
                    }
                } else if (params[i].startsWith(ARRAY_TYPE + '\u2663')) {
                    //create array from the parameter and add it in the argumentsVector
                    String[] valueArray = split (params[i], '\u2663');
                    if (valueArray != null) {
                        Vector vector = createVectorFromArray(valueArray, classNameAPI);
                        argumentsVector.addElement(vector);
                    }
                } else {
                    String[] classArray = split (params[i], '\u2660');
                    if (classArray != null) {
                        Object object = createClassFromArray(classArray , classNameAPI);
                        // A null object is an error at the top level. Inside arrays, a null from
                        // createClassFromArray is kept as an element.
                        if (object == null) {
                            throw new ClassNotFoundException("DataRequestHelper.getArgs: class was not found, " +
                                    "createClassFromArray returned null.");
                        }
                        argumentsVector.addElement(object);
                    }
                }
        }
        return argumentsVector;

    }

    /**
     * Retrieves the method name from the request parameters
     *
     * @param params the request parameters
     * @return the name of the method that is invoked
     */
    public static String getMethodName(String[] params) {
        if (params == null) {
            throw new IllegalArgumentException("DataRequestHelper.getMethodName: parameter array is null.");
        }
        if (params.length == 0) {
            throw new IllegalArgumentException("DataRequestHelper.getMethodName: parameter array is empty.");
        }
        // Index 0 holds the class name, so a single-element array has no method name.
        if (params.length > METHODNAME_POS) {
                return params[METHODNAME_POS];
            } else {
                throw new IndexOutOfBoundsException("DataRequestHelper.getMethodName: params.length<=1");
            }
    }

    /**
     * Retrieves the class from the request parameters.
     *
     * @param params the request parameters from which the class is retrieved
     * @return The class named in the parameters.
     * @throws ClassNotFoundException
     */
    public static Class getClass(String[] params) throws ClassNotFoundException {
        if (params == null) {
            throw new IllegalArgumentException("DataRequestHelper.getClass: parameter array is null.");
        }
        if (params.length == 0) {
            throw new IllegalArgumentException("DataRequestHelper.getClass: parameter array is empty.");
        }
        if (params.length > METHODNAME_POS) {
            // Class.forName throws ClassNotFoundException when the name at index 0 cannot be
            // resolved.
            return Class.forName(params[CLASS_POS]);
        } else {
            throw new IndexOutOfBoundsException("DataRequestHelper.getMethodName: params.length<=1");
        }
    }


     /**
     * Places the object that is returned by the method in the flashDataRequest object.
     * If the object is a vector, then each of its elements will be placed in an
     * individual property.
     *
     * @param flashDataObject the request to respond to
     * @param retObject The object that is returned by the method.
     * @param message if not null, the first property is set to "false"
     * @throws IllegalArgumentException if retObject is not a Vector
     */
    public static void prepareResponse(FlashDataRequest flashDataObject, Object retObject, String message) {
        if (flashDataObject == null) {
            throw new IllegalArgumentException("DataRequestHelper.getMethodName: flashDataRequest is null.");
        }
        Vector vRetObj = null;
        // Only a Vector or null is accepted. Null is answered as zero objects with the header "0".
        if (null != retObject) {
            if (!(retObject instanceof Vector)) {
                throw  new IllegalArgumentException("retObject should be of type Vector");
            }
            vRetObj = (Vector)retObject;
        }

        /*
         * Determine the number of return objects in response (number of vector elements)
         */
        int returnedObjectsCount = 0;
        if (null != vRetObj) {
        	returnedObjectsCount = vRetObj.size();
        }

        /*
         * Set the  number of return objects to the response object
         */
        flashDataObject.setProperty(RESP_NUMBER_OBJ_PREF, Integer.toString(returnedObjectsCount));

        /*
         *  For each return object:
         *      1 - determine the type
         *      2 - determine the values (arrays are handled specially)
         *      3 - split the values into pieces
         *      4 - set the header and different property parts to the response object
         */
        // Prepare header
        String header = "0";

        // An empty vector leaves the header empty rather than "0", though both report zero
        // objects.
        if (null != vRetObj) {
            header = "";
	        for (int i = 0; i < vRetObj.size(); ++i) {
	            Object retElement = vRetObj.elementAt(i);
	            String simpleClassName = getSimpleClassName(retElement);
	            String  propertyValue;
	            if (simpleClassName == null) {
	                // A null element is written as null mark, separator, null mark, the same form
	                // EventRequestHelper uses for a null parameter.
	                propertyValue = String.valueOf('\u2665') + '\u2663' + String.valueOf('\u2665');
	            }
	            else if (!simpleClassName.equals("Vector")) {
	                propertyValue = simpleClassName + '\u2663' + retElement.toString();
	            } else if (((Vector)retElement).isEmpty()) {
	                // An empty vector is sent as the bare null mark, without the Array type.
	                propertyValue = String.valueOf('\u2665');
	            } else {
	                propertyValue = ARRAY_TYPE + '\u2663'
	                    + prepareResponseFromVector((Vector)retElement);
	            }

	            int pLen = propertyValue.length();
	            // This is ceiling division. propertyValue is never empty, so every object has at
	            // least one chunk. For example, 3001 characters give 2 + 1 = 3 chunks of 1500,
	            // 1500 and 1 characters.
	            int chunksCount = pLen / CHUNK + (pLen % CHUNK == 0 ? 0 : 1) ;

	            header = header + String.valueOf(chunksCount) + '\u2660';

	            for (int j = 0; j < chunksCount; ++j) {
	                int startIdx = j * CHUNK;
	                int stopIdx = ((j + 1) * CHUNK) > pLen ? pLen : (j + 1) * CHUNK;

	                String singleChunk = propertyValue.substring(startIdx, stopIdx);

	                // Property names are "p", the object index, "_" and the chunk index, e.g.
	                // p1_0, p1_1, p1_2. Joining the chunks in index order restores the value.
	                flashDataObject.setProperty(RESP_OBJ_PREF + Integer.toString(i) + "_" + Integer.toString(j),
	                        singleChunk);
	            }
            }
		}
        // when a message is given, the first property is overwritten with "false"
        if(message!=null){
            flashDataObject.setProperty("p0","false");
        }
        // set the header property
        flashDataObject.setProperty(RESP_HEADER, header);

        /*
         * Commit the response
         */
        flashDataObject.complete();
    }

    /**Splits the string in an array according to the separator
     *
     * @param str - the string to be split
     * @param separatorChar - separator to use
     * @return a String array with the splitted values
     */


    public static String[] split (String str, char separatorChar) {

        // Null and empty input are rejected. Otherwise the result is never null and has at least
        // one element.
        if (str == null) {
            throw new IllegalArgumentException("DataRequestHelper.split: Input string is null.");
        }
        int len = str.length();
        if (len == 0) {
            throw new IllegalArgumentException("DataRequestHelper.split: Input string is empty.");
        }
        // first we need to split the values
        Vector list = new Vector();
        int i = 0;
        int start = 0;
        int endIndex = len;

        while (i < len) {
            // Every separator closes a piece, so adjacent separators give an empty piece and a
            // trailing separator gives an empty last piece. For example, "a,,b," split on ','
            // gives ["a", "", "b", ""].
            if (str.charAt(i) == separatorChar) {
                list.addElement(str.substring(start, i));
                start = ++i;
                continue;
            }
            i++;
        }

        list.addElement(str.substring(start, endIndex));
        String[] arr = new String[list.size()];
        list.copyInto(arr);
        return arr;
    }



    /**Creates a vector from an array in string presentation. Creates also
     * the class objects for the elements.
     *
     * @param valueArray the split array: [0]Array,[1]element type,[2..] elements
     * @param classNameAPI the apidatatool class with the available data types
     * @return the vector with the elements
     */
    private static Vector createVectorFromArray(String[] valueArray, String classNameAPI) throws ClassNotFoundException,
            InstantiationException, IllegalAccessException {
        if (valueArray == null) {
            throw new IllegalArgumentException("DataRequestHelper.createVectorFromArray: value array is null.");
        }
        if (classNameAPI == null) {
            throw new IllegalArgumentException("DataRequestHelper.createVectorFromArray: classNameAPI is null.");
        }

        // valueArray needs at least two entries, the Array tag and the element type. The elements
        // start at index 2.
        String className = valueArray[ARRAY_TYPE_POS];

        Vector valueVector = new Vector();
        //gets the fields.
        if (className.equals(STRING_TYPE)) {
            for (int i = ARRAY_FIELDS_POS; i < valueArray.length; i++) {
                String[] elem = split (valueArray[i], '\u2660');
                if (elem.length <= SECOND_SPLIT_ELEM) {
                    throw new IndexOutOfBoundsException("DataRequestHelper.getMethodName: elem.length<=1");
                }
                // null check
                if (elem[SECOND_SPLIT_ELEM].indexOf('\u2665')==0) {
                    valueVector.addElement(null);
                } else {
                    valueVector.addElement(elem[SECOND_SPLIT_ELEM]);

                }
            }
        } else if (className.equals(NUMBER_TYPE)) {
            for (int i = ARRAY_FIELDS_POS; i < valueArray.length; i++) {
                String [] elem = split (valueArray[i], '\u2660');

                if (elem != null) {
                	if (elem.length <=SECOND_SPLIT_ELEM) {
                        throw new IndexOutOfBoundsException(
                                "DataRequestHelper.getMethodName: elem.length<=1");
                    }
                    // null check
                    if (elem[SECOND_SPLIT_ELEM].indexOf('\u2665')==0) {
                        valueVector.addElement(null);
                    } else {
                        // Double.parseDouble throws NumberFormatException for unreadable element
                        // text.
                        valueVector.addElement(new Double(Double.parseDouble(elem[SECOND_SPLIT_ELEM])));
                    }
                }
            }
        } else if (className.equals(BOOLEAN_TYPE)) {
            for (int i = ARRAY_FIELDS_POS; i < valueArray.length; i++) {
                String [] elem = split (valueArray[i], '\u2660');
                if (elem != null) {
                	if (elem.length <=SECOND_SPLIT_ELEM ) {
                        throw new IndexOutOfBoundsException(
                                "DataRequestHelper.getMethodName: elem.length<=1");
                    }
                    // null check
                    if (elem[SECOND_SPLIT_ELEM].indexOf('\u2665')==0) {
                        valueVector.addElement(null);
                    } else {
                        // Only exactly "true" gives true; any other non-null text gives false.
                        valueVector.addElement(new Boolean("true".equals(elem[SECOND_SPLIT_ELEM])));
                    }
                }
            }
        } else {
            for (int i = ARRAY_FIELDS_POS; i < valueArray.length; i++) {
               String [] classArray = split (valueArray[i], '\u2660');
                if (classArray != null) {
                    // A null result from createClassFromArray is stored as a null element, not
                    // rejected.
                    valueVector.addElement(createClassFromArray(classArray, classNameAPI));
                }
            }
        }
        return valueVector;
    }

    /**
     * Creates a class out of the string array.
     * @param classArray begins with className and continues with the constructors parameters
     * @param classNameAPI the apidatatool class with the available data types
     * @return the created object
     */
    private static Object createClassFromArray(String[] classArray , String classNameAPI) throws ClassNotFoundException,
            InstantiationException, IllegalAccessException {
        if (classArray  == null) {
            throw new IllegalArgumentException("DataRequestHelper.createVectorFromArray: class array is null.");
        }
        // The object is built by the chooser from the class name and the remaining fields. The
        // fields are passed as strings and are not converted here.
        IObjectChooser chooser = ToolFactory.getObjectChooser(classNameAPI);
        Vector classFields = new Vector();
        String className = classArray[CLASSNAME_POS];
        for (int i = CONSTRUCTOR_PARAMS_POS; i < classArray.length; i++  ) {
            // A field beginning with the null mark is passed as null.
            if (classArray[i].indexOf('\u2665')==0) {
                classFields.addElement(null);
            } else {
                classFields.addElement(classArray[i]);
            }
        }
        return chooser.forName(className, classFields);
    }

    /**Prepares the response for a non-empty vector (for communication with Flash).
     *
     * @param vectorToParse the vector to convert
     * @return returns a string in the form:
     * type\u2663type\u2660value1\u2663type\u2660value2\u2663....
     * where the leading type is the type of the first element
     */
    private static String prepareResponseFromVector(Vector vectorToParse) {
        if (vectorToParse == null) {
            throw new IllegalArgumentException("DataRequestHelper.getSimpleClassName: vectorToParse is null.");
        }
        Enumeration enumeration = vectorToParse.elements();
        StringBuffer parsedClassString = new StringBuffer();
        while (enumeration.hasMoreElements()) {
            Object object = enumeration.nextElement();
            if (object == null) {
            	parsedClassString.append('\u2665');
            }
            else {
	            String className = getSimpleClassName(object);
	            parsedClassString.append(className);
	            parsedClassString.append('\u2660');
	            parsedClassString.append(object.toString());
            }
            if (enumeration.hasMoreElements()) {
               	parsedClassString.append('\u2663');
            }
        }
        //to the first class name we add also the type of the vector: the type of
        //its first element that is not null, or the null mark when all are null
        Object object = firstNotNull(vectorToParse);
        String className = object == null ? String.valueOf('\u2665') : getSimpleClassName(object);
        // The array type goes before all elements, giving the type-then-elements layout that
        // getArgs reads back.
        parsedClassString.insert(0, className + '\u2663');
        return parsedClassString.toString();
    }

    /**
     * @param vector the vector to look in
     * @return the first element of the vector that is not null, or null if
     * there is none
     */
    static Object firstNotNull(Vector vector) {
        Object object = null;
        // The loop stops at the first non-null element. An empty vector, or one holding only
        // nulls, returns null.
        for (int i = 0; object == null && i < vector.size(); i++) {
            object = vector.elementAt(i);
        }
        return object;
    }

    /**
     * Retrieves from an object the simple class name, ie it extracts the
     * last part of the class fully qualified name e.g. GameSession (from
     * example.flashgame.GameSession). Double is reported as Number.
     *
     * @param retObject
     * @return the name of the class
     */
    public static String getSimpleClassName(Object retObject) {
    	if (retObject==null) {
    		return null;
    	}
        String fullClassName = retObject.getClass().getName();
        // For example, "java.lang.Double" splits into [java, lang, Double], and the last part is
        // reported as Number.
        String[] elem = split(fullClassName, IFlashDataRequestConsts.PACKAGE_SEPARATOR);
        if (elem[elem.length - 1].equals("Double")) {
            return NUMBER_TYPE;
        }
        return elem[elem.length-1];
    }

}
