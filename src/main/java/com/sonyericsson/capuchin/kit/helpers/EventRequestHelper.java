package com.sonyericsson.capuchin.kit.helpers;

import com.sonyericsson.capuchin.kit.datatypes.DataType;
import com.sonyericsson.capuchin.kit.separators.IRequestSeparators;

import java.util.Vector;

public final class EventRequestHelper implements IFlashDataRequestConsts, IRequestSeparators {
    private EventRequestHelper() {}

    public static String[] prepareParameterArrayForFE(Vector vParams) {
        if (vParams == null) {
            throw new IllegalArgumentException("EventRequestHelper.prepareParameterArrayForFE: vParams is null.");
        }
        String[] array = new String[vParams.size()];
        // vParams must hold at least one element, because index 0 is read without a size check.
        array[0] = vParams.elementAt(0).toString();
        /*
         *  each remaining element is converted to type + separator + value
         */
        for (int i = 1; i < vParams.size(); i++) {
            Object object = vParams.elementAt(i);

            array[i]=paramToString(object, '\u2663');

        }
        return array;
    }

    private static   String paramToString(Object object, char separator) {
        Vector v;
        StringBuffer paramString = new StringBuffer("");
        if (object == null) {
            paramString.append(String.valueOf('\u2665')+separator+String.valueOf('\u2665'));
            return paramString.toString();
        }
        paramString.append(getObjectType(object));
        paramString.append(separator);

        if (object.getClass() == Vector.class) {
            v = (Vector)object;
            /*
             * Take the type of the first object that is not null; an empty
             * vector or one of nulls only gets the null mark.
             */
            Object first = DataRequestHelper.firstNotNull(v);
            paramString.append(first == null ? String.valueOf('\u2665') : getObjectType(first));
            for (int i = 0; i < v.size(); i++) {
                Object obj = v.elementAt(i);
                paramString.append('\u2663');
                paramString.append(paramToString(obj, '\u2660'));
            }
        } else {
            paramString.append(object.toString());
        }
        return paramString.toString();
    }

    /**
     * Classes are compared exactly, so a subclass of Vector, or any object that is not a DataType,
     * reaches the exception.
     */
    private static String getObjectType(Object object){
        /*
         *  Check if it is string, double, boolean or vector. Any other data
         *  type must be a DataType.
         */
        if (object.getClass() == String.class) {
            return STRING_TYPE;
        } else if (object.getClass() == Double.class) {
            return NUMBER_TYPE;
        } else if (object.getClass() == Boolean.class) {
            return BOOLEAN_TYPE;
        } else if (object.getClass() == Vector.class) {
            return ARRAY_TYPE;
        } else {

            if (object instanceof DataType) {
                return ((DataType)object).getClassName();
            }

            throw new  IllegalArgumentException("EventRequestHelper.prepareParameterArrayForFE: " +
                    "Invalid parameter type in method");
        }

    }
}
