/*
 * Holds one contact record as forty-four String fields, covering name parts, phone numbers, three
 * postal addresses, email, birthday, web data, company details, key and revision date, and an id.
 * ContactsDataTypes.forName calls the Vector constructor when the class name is "ContactEntry",
 * mapping vector positions 0 to 43 onto the fields in a fixed order. buildAttributesArray writes
 * the fields back out as name/value Attribute pairs in that same order, into the attributes vector
 * inherited from DataType. getFieldValue reads a single field by its attribute name through the
 * getters, and newInstance gives an empty template of the same type.
 */
package com.sonyericsson.capuchin.contacts.datatypes;

import com.sonyericsson.capuchin.kit.datatypes.Attribute;
import com.sonyericsson.capuchin.kit.datatypes.DataType;

import java.util.Vector;

/** 
 *  <b> Contact Entry Class </b>
 */
public class ContactEntry extends DataType implements IContactConsts
{

   /**
    * Like every field in this class, stays null until the Vector constructor or its setter gives
    * it a value; it is position 0 in the parameter vector and the first Attribute built.
    */
   private String firstName;

   private String lastName;

   private String displayName;

   private String namePrefix;

   private String nameSuffix;

   private String mobileNumber;

   /**
    * The phone number fields, mobileNumber through faxNumber, use vector positions 5 to 12 and are
    * kept as free text with no format check.
    */
   private String homeNumber;

   private String workNumber;

   private String otherNumber;

   private String autoNumber;

   private String pagerNumber;

   private String assistantNumber;

   private String faxNumber;

   /**
    * The home address fields use vector positions 13 to 17, in the order street, city, state, zip,
    * country, the same order the work and other addresses follow.
    */
   private String homeStreet;

   private String homeCity;

   private String homeState;

   private String homeZip;

   private String homeCountry;

   /**
    * The work address fields use vector positions 18 to 22.
    */
   private String workStreet;

   private String workCity;

   private String workState;

   private String workZip;

   private String workCountry;

   /**
    * The other address fields use vector positions 23 to 27.
    */
   private String otherStreet;

   private String otherCity;

   private String otherState;

   private String otherZip;

   private String otherCountry;

   private String email;

   /**
    * The birthday is split into three separate Strings at vector positions 29, 30 and 31, with no
    * check that they form a real date.
    */
   private String birthdayDay;

   private String birthdayMonth;

   private String birthdayYear;

   private String pictureURL;

   private String webURL;

   private String notes;

   private String title;

   private String company;

   private String defaultEmail;

   private String defaultNumber;

   private String publicKey;

   /**
    * The revision date is split into day, month and year Strings at vector positions 40, 41 and
    * 42, with no range checks.
    */
   private String revisionDay;

   private String revisionMonth;

   private String revisionYear;

   /**
    * The id is the last position in the vector (43) and the last Attribute built, so a parameter
    * vector must hold at least 44 elements.
    */
   private String id;

   /** 
    *  Default Constructor for the ContactEntry
    */
   public ContactEntry()
   {
      // Leaves every field null; newInstance depends on this to return an empty template rather
      // than a filled record.
      super();
   }

   /** 
    *  Constructor filling the fields from the parameter vector
    */
   public ContactEntry( final Vector pParams )
   {
      // Vector.elementAt throws ArrayIndexOutOfBoundsException for a missing index, so a vector
      // shorter than 44 elements fails at the first absent position and no entry is built. A null
      // element is skipped, leaving that field null.
      if( pParams.elementAt( 0 ) != null )
      {
         // toString lets any object stand in for a String; for example an Integer 12 at position 0
         // becomes the firstName "12".
         firstName = pParams.elementAt( 0 ).toString();
      }
      if( pParams.elementAt( 1 ) != null )
      {
         lastName = pParams.elementAt( 1 ).toString();
      }
      if( pParams.elementAt( 2 ) != null )
      {
         displayName = pParams.elementAt( 2 ).toString();
      }
      if( pParams.elementAt( 3 ) != null )
      {
         namePrefix = pParams.elementAt( 3 ).toString();
      }
      if( pParams.elementAt( 4 ) != null )
      {
         nameSuffix = pParams.elementAt( 4 ).toString();
      }
      if( pParams.elementAt( 5 ) != null )
      {
         mobileNumber = pParams.elementAt( 5 ).toString();
      }
      if( pParams.elementAt( 6 ) != null )
      {
         homeNumber = pParams.elementAt( 6 ).toString();
      }
      if( pParams.elementAt( 7 ) != null )
      {
         workNumber = pParams.elementAt( 7 ).toString();
      }
      if( pParams.elementAt( 8 ) != null )
      {
         otherNumber = pParams.elementAt( 8 ).toString();
      }
      if( pParams.elementAt( 9 ) != null )
      {
         autoNumber = pParams.elementAt( 9 ).toString();
      }
      if( pParams.elementAt( 10 ) != null )
      {
         pagerNumber = pParams.elementAt( 10 ).toString();
      }
      if( pParams.elementAt( 11 ) != null )
      {
         assistantNumber = pParams.elementAt( 11 ).toString();
      }
      if( pParams.elementAt( 12 ) != null )
      {
         faxNumber = pParams.elementAt( 12 ).toString();
      }
      if( pParams.elementAt( 13 ) != null )
      {
         homeStreet = pParams.elementAt( 13 ).toString();
      }
      if( pParams.elementAt( 14 ) != null )
      {
         homeCity = pParams.elementAt( 14 ).toString();
      }
      if( pParams.elementAt( 15 ) != null )
      {
         homeState = pParams.elementAt( 15 ).toString();
      }
      if( pParams.elementAt( 16 ) != null )
      {
         homeZip = pParams.elementAt( 16 ).toString();
      }
      if( pParams.elementAt( 17 ) != null )
      {
         homeCountry = pParams.elementAt( 17 ).toString();
      }
      if( pParams.elementAt( 18 ) != null )
      {
         workStreet = pParams.elementAt( 18 ).toString();
      }
      if( pParams.elementAt( 19 ) != null )
      {
         workCity = pParams.elementAt( 19 ).toString();
      }
      if( pParams.elementAt( 20 ) != null )
      {
         workState = pParams.elementAt( 20 ).toString();
      }
      if( pParams.elementAt( 21 ) != null )
      {
         workZip = pParams.elementAt( 21 ).toString();
      }
      if( pParams.elementAt( 22 ) != null )
      {
         workCountry = pParams.elementAt( 22 ).toString();
      }
      if( pParams.elementAt( 23 ) != null )
      {
         otherStreet = pParams.elementAt( 23 ).toString();
      }
      if( pParams.elementAt( 24 ) != null )
      {
         otherCity = pParams.elementAt( 24 ).toString();
      }
      if( pParams.elementAt( 25 ) != null )
      {
         otherState = pParams.elementAt( 25 ).toString();
      }
      if( pParams.elementAt( 26 ) != null )
      {
         otherZip = pParams.elementAt( 26 ).toString();
      }
      if( pParams.elementAt( 27 ) != null )
      {
         otherCountry = pParams.elementAt( 27 ).toString();
      }
      if( pParams.elementAt( 28 ) != null )
      {
         // Position 28 is email, so a vector holding "a@b" there and nulls elsewhere gives an
         // entry with only email set.
         email = pParams.elementAt( 28 ).toString();
      }
      if( pParams.elementAt( 29 ) != null )
      {
         birthdayDay = pParams.elementAt( 29 ).toString();
      }
      if( pParams.elementAt( 30 ) != null )
      {
         birthdayMonth = pParams.elementAt( 30 ).toString();
      }
      if( pParams.elementAt( 31 ) != null )
      {
         birthdayYear = pParams.elementAt( 31 ).toString();
      }
      if( pParams.elementAt( 32 ) != null )
      {
         pictureURL = pParams.elementAt( 32 ).toString();
      }
      if( pParams.elementAt( 33 ) != null )
      {
         webURL = pParams.elementAt( 33 ).toString();
      }
      if( pParams.elementAt( 34 ) != null )
      {
         notes = pParams.elementAt( 34 ).toString();
      }
      if( pParams.elementAt( 35 ) != null )
      {
         title = pParams.elementAt( 35 ).toString();
      }
      if( pParams.elementAt( 36 ) != null )
      {
         company = pParams.elementAt( 36 ).toString();
      }
      if( pParams.elementAt( 37 ) != null )
      {
         defaultEmail = pParams.elementAt( 37 ).toString();
      }
      if( pParams.elementAt( 38 ) != null )
      {
         defaultNumber = pParams.elementAt( 38 ).toString();
      }
      if( pParams.elementAt( 39 ) != null )
      {
         publicKey = pParams.elementAt( 39 ).toString();
      }
      if( pParams.elementAt( 40 ) != null )
      {
         revisionDay = pParams.elementAt( 40 ).toString();
      }
      if( pParams.elementAt( 41 ) != null )
      {
         revisionMonth = pParams.elementAt( 41 ).toString();
      }
      if( pParams.elementAt( 42 ) != null )
      {
         revisionYear = pParams.elementAt( 42 ).toString();
      }
      if( pParams.elementAt( 43 ) != null )
      {
         // The final step; positions past 43 are never read, so extra elements are ignored.
         id = pParams.elementAt( 43 ).toString();
      }
   }

   /** 
    *  @return a DataType ( new instance of the template )
    */
   public DataType newInstance()
   {
      // Returns a new empty entry instead of a copy of this one, so none of this entry's field
      // values carry over.
      return new ContactEntry();
   }

   /** 
    *  Builds the attribute array
    */
   public void buildAttributesArray()
   {
      // attributes is the vector inherited from DataType; replacing it on each call keeps a
      // repeated call from appending a second set of 44 pairs after the first.
      attributes = new Vector();
      // The order of the pairs matches the constructor's vector positions, so the Attribute at
      // index i describes element i of a parameter vector; for example "email" lands at index 28
      // and "id" at 43.
      attributes.addElement( new Attribute( "firstName", firstName ) );
      attributes.addElement( new Attribute( "lastName", lastName ) );
      attributes.addElement( new Attribute( "displayName", displayName ) );
      attributes.addElement( new Attribute( "namePrefix", namePrefix ) );
      attributes.addElement( new Attribute( "nameSuffix", nameSuffix ) );
      attributes.addElement( new Attribute( "mobileNumber", mobileNumber ) );
      attributes.addElement( new Attribute( "homeNumber", homeNumber ) );
      attributes.addElement( new Attribute( "workNumber", workNumber ) );
      attributes.addElement( new Attribute( "otherNumber", otherNumber ) );
      attributes.addElement( new Attribute( "autoNumber", autoNumber ) );
      attributes.addElement( new Attribute( "pagerNumber", pagerNumber ) );
      attributes.addElement( new Attribute( "assistantNumber", assistantNumber ) );
      attributes.addElement( new Attribute( "faxNumber", faxNumber ) );
      attributes.addElement( new Attribute( "homeStreet", homeStreet ) );
      attributes.addElement( new Attribute( "homeCity", homeCity ) );
      attributes.addElement( new Attribute( "homeState", homeState ) );
      attributes.addElement( new Attribute( "homeZip", homeZip ) );
      attributes.addElement( new Attribute( "homeCountry", homeCountry ) );
      attributes.addElement( new Attribute( "workStreet", workStreet ) );
      attributes.addElement( new Attribute( "workCity", workCity ) );
      attributes.addElement( new Attribute( "workState", workState ) );
      attributes.addElement( new Attribute( "workZip", workZip ) );
      attributes.addElement( new Attribute( "workCountry", workCountry ) );
      attributes.addElement( new Attribute( "otherStreet", otherStreet ) );
      attributes.addElement( new Attribute( "otherCity", otherCity ) );
      attributes.addElement( new Attribute( "otherState", otherState ) );
      attributes.addElement( new Attribute( "otherZip", otherZip ) );
      attributes.addElement( new Attribute( "otherCountry", otherCountry ) );
      // Null fields still get an Attribute with a null value, so the vector always has 44 entries
      // whatever has been set.
      attributes.addElement( new Attribute( "email", email ) );
      attributes.addElement( new Attribute( "birthdayDay", birthdayDay ) );
      attributes.addElement( new Attribute( "birthdayMonth", birthdayMonth ) );
      attributes.addElement( new Attribute( "birthdayYear", birthdayYear ) );
      attributes.addElement( new Attribute( "pictureURL", pictureURL ) );
      attributes.addElement( new Attribute( "webURL", webURL ) );
      attributes.addElement( new Attribute( "notes", notes ) );
      attributes.addElement( new Attribute( "title", title ) );
      attributes.addElement( new Attribute( "company", company ) );
      attributes.addElement( new Attribute( "defaultEmail", defaultEmail ) );
      attributes.addElement( new Attribute( "defaultNumber", defaultNumber ) );
      attributes.addElement( new Attribute( "publicKey", publicKey ) );
      attributes.addElement( new Attribute( "revisionDay", revisionDay ) );
      attributes.addElement( new Attribute( "revisionMonth", revisionMonth ) );
      attributes.addElement( new Attribute( "revisionYear", revisionYear ) );
      // Field values are read when this method runs, so setters called afterwards do not show up
      // in attributes until it is called again.
      attributes.addElement( new Attribute( "id", id ) );
   }

   /** 
    *  @return the String firstName
    */
   public String getFirstName()
   {
      // Getters are not final but setters are, so a subclass can change what getFieldValue reports
      // by overriding a getter, while the stored value can only be changed through these setters.
      return firstName;
   }

   /** 
    *  Set method for the String firstName
    */
   public final void setFirstName( String pFirstName )
   {
      // Stores the argument as given; null clears the field back to its unset state.
      firstName = pFirstName;
   }

   /** 
    *  @return the String lastName
    */
   public String getLastName()
   {
      return lastName;
   }

   /** 
    *  Set method for the String lastName
    */
   public final void setLastName( String pLastName )
   {
      lastName = pLastName;
   }

   /** 
    *  @return the String displayName
    */
   public String getDisplayName()
   {
      return displayName;
   }

   /** 
    *  Set method for the String displayName
    */
   public final void setDisplayName( String pDisplayName )
   {
      displayName = pDisplayName;
   }

   /** 
    *  @return the String namePrefix
    */
   public String getNamePrefix()
   {
      return namePrefix;
   }

   /** 
    *  Set method for the String namePrefix
    */
   public final void setNamePrefix( String pNamePrefix )
   {
      namePrefix = pNamePrefix;
   }

   /** 
    *  @return the String nameSuffix
    */
   public String getNameSuffix()
   {
      return nameSuffix;
   }

   /** 
    *  Set method for the String nameSuffix
    */
   public final void setNameSuffix( String pNameSuffix )
   {
      nameSuffix = pNameSuffix;
   }

   /** 
    *  @return the String mobileNumber
    */
   public String getMobileNumber()
   {
      return mobileNumber;
   }

   /** 
    *  Set method for the String mobileNumber
    */
   public final void setMobileNumber( String pMobileNumber )
   {
      // No format check, so any text, including an empty String, is stored as the mobile number.
      mobileNumber = pMobileNumber;
   }

   /** 
    *  @return the String homeNumber
    */
   public String getHomeNumber()
   {
      return homeNumber;
   }

   /** 
    *  Set method for the String homeNumber
    */
   public final void setHomeNumber( String pHomeNumber )
   {
      homeNumber = pHomeNumber;
   }

   /** 
    *  @return the String workNumber
    */
   public String getWorkNumber()
   {
      return workNumber;
   }

   /** 
    *  Set method for the String workNumber
    */
   public final void setWorkNumber( String pWorkNumber )
   {
      workNumber = pWorkNumber;
   }

   /** 
    *  @return the String otherNumber
    */
   public String getOtherNumber()
   {
      return otherNumber;
   }

   /** 
    *  Set method for the String otherNumber
    */
   public final void setOtherNumber( String pOtherNumber )
   {
      otherNumber = pOtherNumber;
   }

   /** 
    *  @return the String autoNumber
    */
   public String getAutoNumber()
   {
      return autoNumber;
   }

   /** 
    *  Set method for the String autoNumber
    */
   public final void setAutoNumber( String pAutoNumber )
   {
      autoNumber = pAutoNumber;
   }

   /** 
    *  @return the String pagerNumber
    */
   public String getPagerNumber()
   {
      return pagerNumber;
   }

   /** 
    *  Set method for the String pagerNumber
    */
   public final void setPagerNumber( String pPagerNumber )
   {
      pagerNumber = pPagerNumber;
   }

   /** 
    *  @return the String assistantNumber
    */
   public String getAssistantNumber()
   {
      return assistantNumber;
   }

   /** 
    *  Set method for the String assistantNumber
    */
   public final void setAssistantNumber( String pAssistantNumber )
   {
      assistantNumber = pAssistantNumber;
   }

   /** 
    *  @return the String faxNumber
    */
   public String getFaxNumber()
   {
      return faxNumber;
   }

   /** 
    *  Set method for the String faxNumber
    */
   public final void setFaxNumber( String pFaxNumber )
   {
      faxNumber = pFaxNumber;
   }

   /** 
    *  @return the String homeStreet
    */
   public String getHomeStreet()
   {
      return homeStreet;
   }

   /** 
    *  Set method for the String homeStreet
    */
   public final void setHomeStreet( String pHomeStreet )
   {
      homeStreet = pHomeStreet;
   }

   /** 
    *  @return the String homeCity
    */
   public String getHomeCity()
   {
      return homeCity;
   }

   /** 
    *  Set method for the String homeCity
    */
   public final void setHomeCity( String pHomeCity )
   {
      homeCity = pHomeCity;
   }

   /** 
    *  @return the String homeState
    */
   public String getHomeState()
   {
      return homeState;
   }

   /** 
    *  Set method for the String homeState
    */
   public final void setHomeState( String pHomeState )
   {
      homeState = pHomeState;
   }

   /** 
    *  @return the String homeZip
    */
   public String getHomeZip()
   {
      return homeZip;
   }

   /** 
    *  Set method for the String homeZip
    */
   public final void setHomeZip( String pHomeZip )
   {
      homeZip = pHomeZip;
   }

   /** 
    *  @return the String homeCountry
    */
   public String getHomeCountry()
   {
      return homeCountry;
   }

   /** 
    *  Set method for the String homeCountry
    */
   public final void setHomeCountry( String pHomeCountry )
   {
      homeCountry = pHomeCountry;
   }

   /** 
    *  @return the String workStreet
    */
   public String getWorkStreet()
   {
      return workStreet;
   }

   /** 
    *  Set method for the String workStreet
    */
   public final void setWorkStreet( String pWorkStreet )
   {
      workStreet = pWorkStreet;
   }

   /** 
    *  @return the String workCity
    */
   public String getWorkCity()
   {
      return workCity;
   }

   /** 
    *  Set method for the String workCity
    */
   public final void setWorkCity( String pWorkCity )
   {
      workCity = pWorkCity;
   }

   /** 
    *  @return the String workState
    */
   public String getWorkState()
   {
      return workState;
   }

   /** 
    *  Set method for the String workState
    */
   public final void setWorkState( String pWorkState )
   {
      workState = pWorkState;
   }

   /** 
    *  @return the String workZip
    */
   public String getWorkZip()
   {
      return workZip;
   }

   /** 
    *  Set method for the String workZip
    */
   public final void setWorkZip( String pWorkZip )
   {
      workZip = pWorkZip;
   }

   /** 
    *  @return the String workCountry
    */
   public String getWorkCountry()
   {
      return workCountry;
   }

   /** 
    *  Set method for the String workCountry
    */
   public final void setWorkCountry( String pWorkCountry )
   {
      workCountry = pWorkCountry;
   }

   /** 
    *  @return the String otherStreet
    */
   public String getOtherStreet()
   {
      return otherStreet;
   }

   /** 
    *  Set method for the String otherStreet
    */
   public final void setOtherStreet( String pOtherStreet )
   {
      otherStreet = pOtherStreet;
   }

   /** 
    *  @return the String otherCity
    */
   public String getOtherCity()
   {
      return otherCity;
   }

   /** 
    *  Set method for the String otherCity
    */
   public final void setOtherCity( String pOtherCity )
   {
      otherCity = pOtherCity;
   }

   /** 
    *  @return the String otherState
    */
   public String getOtherState()
   {
      return otherState;
   }

   /** 
    *  Set method for the String otherState
    */
   public final void setOtherState( String pOtherState )
   {
      otherState = pOtherState;
   }

   /** 
    *  @return the String otherZip
    */
   public String getOtherZip()
   {
      return otherZip;
   }

   /** 
    *  Set method for the String otherZip
    */
   public final void setOtherZip( String pOtherZip )
   {
      otherZip = pOtherZip;
   }

   /** 
    *  @return the String otherCountry
    */
   public String getOtherCountry()
   {
      return otherCountry;
   }

   /** 
    *  Set method for the String otherCountry
    */
   public final void setOtherCountry( String pOtherCountry )
   {
      otherCountry = pOtherCountry;
   }

   /** 
    *  @return the String email
    */
   public String getEmail()
   {
      return email;
   }

   /** 
    *  Set method for the String email
    */
   public final void setEmail( String pEmail )
   {
      // Only assigns email; defaultEmail is a separate field that this setter leaves unchanged.
      email = pEmail;
   }

   /** 
    *  @return the String birthdayDay
    */
   public String getBirthdayDay()
   {
      return birthdayDay;
   }

   /** 
    *  Set method for the String birthdayDay
    */
   public final void setBirthdayDay( String pBirthdayDay )
   {
      // Kept as text with no range check, so a value such as "45" is stored unchanged.
      birthdayDay = pBirthdayDay;
   }

   /** 
    *  @return the String birthdayMonth
    */
   public String getBirthdayMonth()
   {
      return birthdayMonth;
   }

   /** 
    *  Set method for the String birthdayMonth
    */
   public final void setBirthdayMonth( String pBirthdayMonth )
   {
      birthdayMonth = pBirthdayMonth;
   }

   /** 
    *  @return the String birthdayYear
    */
   public String getBirthdayYear()
   {
      return birthdayYear;
   }

   /** 
    *  Set method for the String birthdayYear
    */
   public final void setBirthdayYear( String pBirthdayYear )
   {
      birthdayYear = pBirthdayYear;
   }

   /** 
    *  @return the String pictureURL
    */
   public String getPictureURL()
   {
      return pictureURL;
   }

   /** 
    *  Set method for the String pictureURL
    */
   public final void setPictureURL( String pPictureURL )
   {
      pictureURL = pPictureURL;
   }

   /** 
    *  @return the String webURL
    */
   public String getWebURL()
   {
      return webURL;
   }

   /** 
    *  Set method for the String webURL
    */
   public final void setWebURL( String pWebURL )
   {
      webURL = pWebURL;
   }

   /** 
    *  @return the String notes
    */
   public String getNotes()
   {
      return notes;
   }

   /** 
    *  Set method for the String notes
    */
   public final void setNotes( String pNotes )
   {
      notes = pNotes;
   }

   /** 
    *  @return the String title
    */
   public String getTitle()
   {
      return title;
   }

   /** 
    *  Set method for the String title
    */
   public final void setTitle( String pTitle )
   {
      title = pTitle;
   }

   /** 
    *  @return the String company
    */
   public String getCompany()
   {
      return company;
   }

   /** 
    *  Set method for the String company
    */
   public final void setCompany( String pCompany )
   {
      company = pCompany;
   }

   /** 
    *  @return the String defaultEmail
    */
   public String getDefaultEmail()
   {
      return defaultEmail;
   }

   /** 
    *  Set method for the String defaultEmail
    */
   public final void setDefaultEmail( String pDefaultEmail )
   {
      defaultEmail = pDefaultEmail;
   }

   /** 
    *  @return the String defaultNumber
    */
   public String getDefaultNumber()
   {
      return defaultNumber;
   }

   /** 
    *  Set method for the String defaultNumber
    */
   public final void setDefaultNumber( String pDefaultNumber )
   {
      // Only assigns defaultNumber; none of the numbered phone fields change with it.
      defaultNumber = pDefaultNumber;
   }

   /** 
    *  @return the String publicKey
    */
   public String getPublicKey()
   {
      return publicKey;
   }

   /** 
    *  Set method for the String publicKey
    */
   public final void setPublicKey( String pPublicKey )
   {
      publicKey = pPublicKey;
   }

   /** 
    *  @return the String revisionDay
    */
   public String getRevisionDay()
   {
      return revisionDay;
   }

   /** 
    *  Set method for the String revisionDay
    */
   public final void setRevisionDay( String pRevisionDay )
   {
      revisionDay = pRevisionDay;
   }

   /** 
    *  @return the String revisionMonth
    */
   public String getRevisionMonth()
   {
      return revisionMonth;
   }

   /** 
    *  Set method for the String revisionMonth
    */
   public final void setRevisionMonth( String pRevisionMonth )
   {
      revisionMonth = pRevisionMonth;
   }

   /** 
    *  @return the String revisionYear
    */
   public String getRevisionYear()
   {
      return revisionYear;
   }

   /** 
    *  Set method for the String revisionYear
    */
   public final void setRevisionYear( String pRevisionYear )
   {
      // The revision day, month and year are set one at a time, so callers must call all three to
      // replace a whole revision date.
      revisionYear = pRevisionYear;
   }

   /** 
    *  @return the String id
    */
   public String getId()
   {
      return id;
   }

   /** 
    *  Set method for the String id
    */
   public final void setId( String pId )
   {
      // Assigns only this entry's id; nothing here checks that the value is unique among entries.
      id = pId;
   }

   /** Returns a string, containing a representation of the class.
    *  @return String  -  The class type.
    */
   public final String getClassName()
   {
      // Must equal the name ContactsDataTypes.forName compares against; if this String changed,
      // forName would throw ClassNotFoundException for entries of this class.
      return "ContactEntry";
   }

   /** 
    *  Returns the value of a certain field, based on the fields name
    */
   public final String getFieldValue( String fieldToSearch )
   {
      // Starts as null, which is also the result for an unknown name, so a caller cannot tell an
      // unset field from a misspelled one.
      String fieldValue = null;

      // Names are compared case-sensitively against the same names used in buildAttributesArray,
      // so "FirstName" returns null. A null fieldToSearch throws NullPointerException on this
      // first equals call.
      if( fieldToSearch.equals( "firstName" ) )
      {
         // Each branch goes through the getter rather than the field, so an overriding getter in a
         // subclass decides the value returned here.
         fieldValue = getFirstName();
      }
      else if( fieldToSearch.equals( "lastName" ) )
      {
         fieldValue = getLastName();
      }
      else if( fieldToSearch.equals( "displayName" ) )
      {
         fieldValue = getDisplayName();
      }
      else if( fieldToSearch.equals( "namePrefix" ) )
      {
         fieldValue = getNamePrefix();
      }
      else if( fieldToSearch.equals( "nameSuffix" ) )
      {
         fieldValue = getNameSuffix();
      }
      else if( fieldToSearch.equals( "mobileNumber" ) )
      {
         fieldValue = getMobileNumber();
      }
      else if( fieldToSearch.equals( "homeNumber" ) )
      {
         fieldValue = getHomeNumber();
      }
      else if( fieldToSearch.equals( "workNumber" ) )
      {
         fieldValue = getWorkNumber();
      }
      else if( fieldToSearch.equals( "otherNumber" ) )
      {
         fieldValue = getOtherNumber();
      }
      else if( fieldToSearch.equals( "autoNumber" ) )
      {
         fieldValue = getAutoNumber();
      }
      else if( fieldToSearch.equals( "pagerNumber" ) )
      {
         fieldValue = getPagerNumber();
      }
      else if( fieldToSearch.equals( "assistantNumber" ) )
      {
         fieldValue = getAssistantNumber();
      }
      else if( fieldToSearch.equals( "faxNumber" ) )
      {
         fieldValue = getFaxNumber();
      }
      else if( fieldToSearch.equals( "homeStreet" ) )
      {
         fieldValue = getHomeStreet();
      }
      else if( fieldToSearch.equals( "homeCity" ) )
      {
         fieldValue = getHomeCity();
      }
      else if( fieldToSearch.equals( "homeState" ) )
      {
         fieldValue = getHomeState();
      }
      else if( fieldToSearch.equals( "homeZip" ) )
      {
         fieldValue = getHomeZip();
      }
      else if( fieldToSearch.equals( "homeCountry" ) )
      {
         fieldValue = getHomeCountry();
      }
      else if( fieldToSearch.equals( "workStreet" ) )
      {
         fieldValue = getWorkStreet();
      }
      else if( fieldToSearch.equals( "workCity" ) )
      {
         fieldValue = getWorkCity();
      }
      else if( fieldToSearch.equals( "workState" ) )
      {
         fieldValue = getWorkState();
      }
      else if( fieldToSearch.equals( "workZip" ) )
      {
         fieldValue = getWorkZip();
      }
      else if( fieldToSearch.equals( "workCountry" ) )
      {
         fieldValue = getWorkCountry();
      }
      else if( fieldToSearch.equals( "otherStreet" ) )
      {
         fieldValue = getOtherStreet();
      }
      else if( fieldToSearch.equals( "otherCity" ) )
      {
         fieldValue = getOtherCity();
      }
      else if( fieldToSearch.equals( "otherState" ) )
      {
         fieldValue = getOtherState();
      }
      else if( fieldToSearch.equals( "otherZip" ) )
      {
         fieldValue = getOtherZip();
      }
      else if( fieldToSearch.equals( "otherCountry" ) )
      {
         fieldValue = getOtherCountry();
      }
      else if( fieldToSearch.equals( "email" ) )
      {
         // A request for "email" returns only the email field, never defaultEmail.
         fieldValue = getEmail();
      }
      else if( fieldToSearch.equals( "birthdayDay" ) )
      {
         fieldValue = getBirthdayDay();
      }
      else if( fieldToSearch.equals( "birthdayMonth" ) )
      {
         fieldValue = getBirthdayMonth();
      }
      else if( fieldToSearch.equals( "birthdayYear" ) )
      {
         fieldValue = getBirthdayYear();
      }
      else if( fieldToSearch.equals( "pictureURL" ) )
      {
         fieldValue = getPictureURL();
      }
      else if( fieldToSearch.equals( "webURL" ) )
      {
         fieldValue = getWebURL();
      }
      else if( fieldToSearch.equals( "notes" ) )
      {
         fieldValue = getNotes();
      }
      else if( fieldToSearch.equals( "title" ) )
      {
         fieldValue = getTitle();
      }
      else if( fieldToSearch.equals( "company" ) )
      {
         fieldValue = getCompany();
      }
      else if( fieldToSearch.equals( "defaultEmail" ) )
      {
         fieldValue = getDefaultEmail();
      }
      else if( fieldToSearch.equals( "defaultNumber" ) )
      {
         fieldValue = getDefaultNumber();
      }
      else if( fieldToSearch.equals( "publicKey" ) )
      {
         fieldValue = getPublicKey();
      }
      else if( fieldToSearch.equals( "revisionDay" ) )
      {
         fieldValue = getRevisionDay();
      }
      else if( fieldToSearch.equals( "revisionMonth" ) )
      {
         fieldValue = getRevisionMonth();
      }
      else if( fieldToSearch.equals( "revisionYear" ) )
      {
         fieldValue = getRevisionYear();
      }
      else if( fieldToSearch.equals( "id" ) )
      {
         // The chain is checked in field order, so "id" is found only after 43 failed comparisons.
         fieldValue = getId();
      }

      // At most one branch runs, so the value is that of the single field whose name matched, or
      // null when no branch did.
      return fieldValue;
   }

}
