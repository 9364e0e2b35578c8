package com.sonyericsson.capuchin.contacts.datatypes;

/**
 * Represents a PIMContact field that can be:
 * <ul>
 * <li> single simple value field
 * <li> single simple value field with array
 * <li> multiple field
 * </ul>
 */
public class PIMContactField {

    /**
     * Defines PIMContactField does not have array.
     */
    public static final int NO_ARRAY = -1;

    /**
     * One of the Contact field constants, such as Contact.NAME or Contact.TEL.
     */
    private int label;

    /**
     * A PIMItem data type constant; it decides how the value is read.
     */
    private int type;

    /**
     * Element index inside a string-array field, or NO_ARRAY for fields with a single value.
     */
    private int valueArrayIndex;

    /**
     * Attribute a stored value must carry to match this field; ATTR_NONE means no attribute.
     */
    private int attribute;

    /**
     * Creates a simple value PIMContactField.
     * 
     * @param lb
     *                  Defines the label
     * @param tp
     *                  Defines the type
     * @param valArrayIndex
     *                  Defines the index of value array
     * @param attr 
     * 					Defines the attribute of field
     */
    PIMContactField(int lb, int tp,
            int valArrayIndex, int attr) {
        // Set through the final setters so construction and later changes follow one path.
        setLabel(lb);
        setType(tp);
        setValueArrayIndex(valArrayIndex);
        setAttribute(attr);
    }

    /**
     * @return the label.
     */
    public final int getLabel() {
        return label;
    }

    /**
     * Sets the label.
     * 
     * @param lb
     *                 The label of field.
     */
    public final void setLabel(int lb) {
        label = lb;
    }

    /**
     * @return the type.
     */
    public final int getType() {
        return type;
    }

    /**
     * Sets the type of field.
     * 
     * @param tp
     *                 The type of field.
     */
    public final void setType(int tp) {
        type = tp;
    }

    /**
     * @return the index of value array.
     */
    public final int getValueArrayIndex() {
        return valueArrayIndex;
    }

    /**
     * Sets the valueArrayIndex
     * 
     * @param valArrayIndex
     *                 The index of value array.
     */
    public final void setValueArrayIndex(int valArrayIndex) {
        valueArrayIndex = valArrayIndex;
    }

    /**
     * @return the attribute.
     */
    public final int getAttribute() {
        return attribute;
    }

    /**
     * Sets the attribute.
     * 
     * @param attr
     *            The attribute value.
     */
    public final void setAttribute(int attr) {
        attribute = attr;
    }
}
