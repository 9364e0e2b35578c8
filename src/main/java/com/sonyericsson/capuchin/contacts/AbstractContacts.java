package com.sonyericsson.capuchin.contacts;

import com.sonyericsson.capuchin.kit.datatypes.IEventManager;

import java.util.Vector;

/** 
 *  <b> Abstract class for Contacts </b>
 */
public abstract class AbstractContacts
{
   /**
    * Shared by every caller in the process; the last call to setEventManager wins.
    */
   private static IEventManager eventManager;

   /**
    *  addContactCreateVector Method.
    *  Creates the vector of arguments for the addContact operation.
    */
   public static final Vector addContactCreateVector( String id )
   {
      Vector vector = new Vector();

      // Leading flag kept at index 0 so the payload always sits at index 1.
      vector.addElement( new Boolean( true ) );
      vector.addElement( id );
      return vector;
   }

   /**
    *  updateContactCreateVector Method.
    *  Creates the vector of arguments for the updateContact operation.
    */
   public static final Vector updateContactCreateVector( String pId )
   {
      Vector vector = new Vector();

      vector.addElement( new Boolean( true ) );
      vector.addElement( pId );
      return vector;
   }

   /**
    *  removeContactCreateVector Method.
    *  Creates the vector of arguments for the removeContact operation.
    */
   public static final Vector removeContactCreateVector( String pId )
   {
      Vector vector = new Vector();

      vector.addElement( new Boolean( true ) );
      vector.addElement( pId );
      return vector;
   }

   /**
    *  getEntriesCreateVector Method.
    *  Creates the vector of arguments for the getEntries operation.
    */
   public static final Vector getEntriesCreateVector( Vector pEntries )
   {
      Vector vector = new Vector();

      vector.addElement( new Boolean( true ) );
      vector.addElement( pEntries );
      return vector;
   }

   /**
    *  removeAllContactsCreateVector Method.
    *  Creates the vector of arguments for the removeAllContacts operation.
    */
   public static final Vector removeAllContactsCreateVector( Double pContactIDs )
   {
      Vector vector = new Vector();

      vector.addElement( new Boolean( true ) );
      vector.addElement( pContactIDs );
      return vector;
   }

   /**
    *  setEventManager Method for registering this interface to an EventManager.
    */
   public static void setEventManager( IEventManager pEventManager )
   {
      eventManager = pEventManager;
   }

   /**
    *  registerListenerTypes Method.
    *  Checks that the first element of the vector is an IEventManager.
    */
   public static void registerListenerTypes( Vector pEventTypes )
   {
      if( !( pEventTypes.firstElement() instanceof IEventManager ) )
      {
         throw new IllegalArgumentException( "IEventManager expected" );
      }

   }

}
