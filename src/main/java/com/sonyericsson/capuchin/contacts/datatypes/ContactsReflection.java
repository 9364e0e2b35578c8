/*
 * Maps a method name given as a string to the matching static call on Contacts, casting each
 * positional argument to the type that call takes and returning its result. Names it does not know
 * raise IllegalMethodNameException.
 */
package com.sonyericsson.capuchin.contacts.datatypes;

import com.sonyericsson.capuchin.contacts.Contacts;
import com.sonyericsson.capuchin.kit.reflection.IllegalMethodNameException;
import com.sonyericsson.capuchin.kit.reflection.ReflectME;

public final class ContactsReflection extends ReflectME
{
    public Object invoke(String methodName, Object obj, Object[] args)
    {
        // Stays null only if the called Contacts method itself returns null.
        Object toReturn = null;
        if(methodName.equals("addContact"))
        {
            toReturn = Contacts.addContact((ContactEntry)args[0]);
        }
        else if (methodName.equals("updateContact"))
        {
            toReturn = Contacts.updateContact((ContactEntry)args[0]);
        }
        else if (methodName.equals("removeContact"))
        {
            toReturn = Contacts.removeContact( (String) args[0] );
        }
        else if(methodName.equals("getEntries"))
        {
            // getEntries needs three arguments: a ContactFilter, then two Doubles. A shorter array
            // or other types fail with the array or cast exception before Contacts is called.
            toReturn = Contacts.getEntries((ContactFilter)args[0],
                    (Double)args[1], (Double)args[2]);
        }
        else if(methodName.equals("removeAllContacts"))
        {
            toReturn = Contacts.removeAllContacts();
        }
        else
        {
            throw new IllegalMethodNameException("Method "
                    + methodName + " has not been registered.");
        }
        return toReturn;
    }
}
