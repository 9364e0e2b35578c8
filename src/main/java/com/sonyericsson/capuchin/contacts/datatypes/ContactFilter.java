package com.sonyericsson.capuchin.contacts.datatypes;

import com.sonyericsson.capuchin.kit.datatypes.Attribute;
import com.sonyericsson.capuchin.kit.datatypes.DataType;

import java.util.Vector;

/** 
 *  <b> Contact Filter Class </b>
 */
public class ContactFilter extends DataType
{

   private String matchingValue;

   private String fieldsToSearch;

   /** 
    *  Default Constructor for the ContactFilter
    */
   public ContactFilter()
   {
      super();
   }

   /** 
    *  Constructor filling the fields from the parameter vector
    */
   public ContactFilter( final Vector pParams )
   {
      if( pParams.elementAt( 0 ) != null )
      {
         matchingValue = pParams.elementAt( 0 ).toString();
      }
      if( pParams.elementAt( 1 ) != null )
      {
         fieldsToSearch = pParams.elementAt( 1 ).toString();
      }
   }

   /** 
    *  @return a DataType ( new instance of the template )
    */
   public DataType newInstance()
   {
      return new ContactFilter();
   }

   /** 
    *  Builds the attribute array
    */
   public void buildAttributesArray()
   {
      attributes = new Vector();
      attributes.addElement( new Attribute( "matchingValue", matchingValue ) );
      attributes.addElement( new Attribute( "fieldsToSearch", fieldsToSearch ) );
   }

   /** 
    *  @return the String matchingValue
    */
   public String getMatchingValue()
   {
      return matchingValue;
   }

   /** 
    *  Set method for the String matchingValue
    */
   public final void setMatchingValue( String pMatchingValue )
   {
      matchingValue = pMatchingValue;
   }

   /** 
    *  @return the String fieldsToSearch
    */
   public String getFieldsToSearch()
   {
      return fieldsToSearch;
   }

   /** 
    *  Set method for the String fieldsToSearch
    */
   public final void setFieldsToSearch( String pFieldsToSearch )
   {
      fieldsToSearch = pFieldsToSearch;
   }

   /** Returns a string, containing a representation of the class.
    *  @return String  -  The class type.
    */
   public final String getClassName()
   {
      return "ContactFilter";
   }

}
