package com.sonyericsson.capuchin.contacts.datatypes;

import com.sonyericsson.capuchin.contacts.AbstractContacts;
import com.sonyericsson.capuchin.kit.datatypes.DataType;
import com.sonyericsson.capuchin.kit.datatypes.IEventManager;
import com.sonyericsson.capuchin.kit.datatypes.IObjectChooser;

import java.util.Vector;

/** 
 *  <b> Object chooser for the Contacts data types </b>
 */
public class ContactsDataTypes implements IObjectChooser
{

   /** 
    *  Returns the correct DataType for the className
    */
   public final DataType forName( String className, Vector attributes )
         throws ClassNotFoundException
   {
      if( className.equals( "ContactFilter" ) )
      {
         return new ContactFilter( attributes );
      }
      else if( className.equals( "ContactEntry" ) )
      {
         return new ContactEntry( attributes );
      }
      throw new ClassNotFoundException( "ContactsDataTypes, Class " + className
            + " was not found" );
   }

   /** 
    *  Registers the event manager, and its listener types.
    */
   public final void checkForRegisteringMethods( Vector eventTypes )
   {
      // The cast runs before registerListenerTypes checks the type. A wrong first element
      // therefore fails here with ClassCastException rather than IllegalArgumentException. An
      // empty vector fails with NoSuchElementException.
      AbstractContacts.setEventManager( (IEventManager)eventTypes.firstElement() );
      AbstractContacts.registerListenerTypes( eventTypes );
   }

}
