/*
 * Drives the contacts API end to end through the Requests helpers: each test first empties the
 * book, then adds entries by sending their text form after the class name, and reads them back
 * with getEntries. Answers are checked as the request's properties: n counts the answered values,
 * p0_0 holds the Boolean status, p1_0 the payload, and h the number of chunks of each value. The
 * helpers add, entries and names reduce an answer to an id, an array text or a list of names, so
 * that each test compares short strings.
 */
package com.sonyericsson.capuchin.contacts;

import static com.sonyericsson.capuchin.kit.Requests.CONTACTS;
import static com.sonyericsson.capuchin.kit.Requests.answer;
import static com.sonyericsson.capuchin.kit.Requests.call;
import static com.sonyericsson.capuchin.kit.Requests.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sonyericsson.capuchin.FlashDataRequest;
import com.sonyericsson.capuchin.contacts.datatypes.ContactEntry;

import org.junit.Before;
import org.junit.Test;

/**
 * Each contacts request as Flash sends it, through the TaskManager, Task,
 * ContactsReflection and Contacts to the PIM book.
 */
public class ContactsTest {

	/**
	 * The null marker sent as the getEntries filter; the tests below show that it lists every
	 * entry.
	 */
	private static final String ALL = "♥";

	/**
	 * Runs before each test, so that counts, pages and the empty answer "♥" do not depend on
	 * earlier tests.
	 */
	@Before
	public void emptyTheBook() throws Exception {
		call(CONTACTS, "removeAllContacts");
	}

	private static ContactEntry entry(String firstName, String lastName,
			String mobileNumber) {
		ContactEntry entry = new ContactEntry();
		entry.setFirstName(firstName);
		entry.setLastName(lastName);
		entry.setMobileNumber(mobileNumber);
		return entry;
	}

	/**
	 * Two values, the status true and the payload, each sent in one chunk, so h reads 1♠1♠.
	 */
	private static String success(String payload) {
		return "n=2 p0_0=Boolean♣true p1_0=" + payload + " h=1♠1♠";
	}

	private static String failure(String message) {
		return "n=2 p0_0=Boolean♣false p1_0=String♣" + message + " h=1♠1♠";
	}

	/**
	 * Adds the entry as Flash sends it, and returns the id it answers.
	 */
	private static String add(ContactEntry entry) throws Exception {
		// After the class name comes the entry's text form: its field values joined by ♠, with ♥
		// for each null.
		FlashDataRequest request = send(CONTACTS, "addContact", "ContactEntry♠"
				+ entry);
		// The answer must be a success whose payload is a String of digits; the id is p1_0 with
		// its "String♣" prefix cut off.
		assertTrue(answer(request).matches(success("String♣\\d+")));
		return request.getProperty("p1_0").substring("String♣".length());
	}

	/**
	 * @return the array of entries getEntries answers, without its type.
	 */
	private static String entries(String filter, int startIndex, int maxItems)
			throws Exception {
		// A maxItems of -1 is used by the tests to ask for every entry from startIndex on.
		FlashDataRequest request = send(CONTACTS, "getEntries", filter,
				"Number♣" + startIndex, "Number♣" + maxItems);
		answer(request);
		assertEquals("Boolean♣true", request.getProperty("p0_0"));
		return request.getProperty("p1_0");
	}

	/**
	 * @return the first and last names of the entries getEntries answers.
	 */
	private static String names(String filter, int startIndex, int maxItems)
			throws Exception {
		// Splitting "Array♣ContactEntry♣ContactEntry♠Bo♠Ek♠..." by ♣ puts the array type at 0 and
		// the element type at 1, so entries start at 2. Within an entry, field 0 is the class name
		// and fields 1 and 2 the first and last names, giving "Bo Ek". An empty book answers "♥",
		// so the loop never runs and the result is "".
		String[] entries = entries(filter, startIndex, maxItems).split("♣");
		StringBuffer names = new StringBuffer();
		for (int i = 2; i < entries.length; i++) {
			String[] fields = entries[i].split("♠");
			names.append(i == 2 ? "" : ", ").append(fields[1]).append(' ')
					.append(fields[2]);
		}
		return names.toString();
	}

	@Test
	public void addContactAnswersItsNewId() throws Exception {
		String id = add(entry("Ana", "Silva", "+46701111111"));
		String stored = entries(ALL, 0, -1);
		assertTrue(stored.startsWith(
				"Array♣ContactEntry♣ContactEntry♠Ana♠Silva♠♥♠♥♠♥♠+46701111111♠"));
		// The id is the last field of the stored entry.
		assertTrue(stored.endsWith("♠" + id));
	}

	@Test
	public void birthdayAndPublicKeyComeBackAsGiven() throws Exception {
		ContactEntry entry = entry("Ana", "Silva", null);
		entry.setBirthdayDay("14");
		entry.setBirthdayMonth("3");
		entry.setBirthdayYear("1985");
		entry.setPublicKey("AAAAB3NzaC1yc2E");
		add(entry);
		String stored = entries(ALL, 0, -1);
		assertTrue(stored.indexOf("♠14♠3♠1985♠") > 0);
		assertTrue(stored.indexOf("♠AAAAB3NzaC1yc2E♠") > 0);
	}

	@Test
	public void birthdayWithOnlySomePartsIsRefused() throws Exception {
		// Only the day of the birthday is set, so the add is refused and the book stays empty.
		ContactEntry entry = entry("Cy", null, null);
		entry.setBirthdayDay("1");
		assertEquals(failure("Birthday date is incorrect - one or two elements are null"),
				call(CONTACTS, "addContact", "ContactEntry♠" + entry));
		assertEquals("♥", entries(ALL, 0, -1));
	}

	@Test
	public void updateContactReplacesTheStoredContact() throws Exception {
		ContactEntry entry = entry("Bo", "Ek", "+46702222222");
		// The entry takes the id that add answered, so updateContact finds the stored contact.
		entry.setId(add(entry));
		entry.setMobileNumber("+46709999999");
		assertEquals(success("String♣" + entry.getId()), call(CONTACTS,
				"updateContact", "ContactEntry♠" + entry));
		String stored = entries(ALL, 0, -1);
		assertTrue(stored.indexOf("♠+46709999999♠") > 0);
		assertEquals(-1, stored.indexOf("+46702222222"));

		// An unknown id answers "Contact not found", worded differently from removeContact's
		// "Contact was not found".
		entry.setId("999999");
		assertEquals(failure("Contact not found"), call(CONTACTS,
				"updateContact", "ContactEntry♠" + entry));
	}

	@Test
	public void removeContactTakesOutThatContactOnly() throws Exception {
		String id = add(entry("Ana", "Silva", null));
		add(entry("Bo", "Ek", null));
		assertEquals(success("String♣" + id), call(CONTACTS, "removeContact",
				"String♣" + id));
		assertEquals("Bo Ek", names(ALL, 0, -1));
		assertEquals(failure("Contact was not found"), call(CONTACTS,
				"removeContact", "String♣" + id));
	}

	@Test
	public void removeFromAnEmptyBookAnswersNotFound() throws Exception {
		assertEquals(failure("Contact was not found"), call(CONTACTS,
				"removeContact", "String♣1"));
	}

	@Test
	public void getEntriesListsPagesAndSearches() throws Exception {
		add(entry("Bo", "Ek", null));
		add(entry("Ana", "Silva", null));
		add(entry("Ana", "Berg", null));
		// Entries come back sorted by first name and then last name, whatever the order they were
		// added in; page (1, 2) skips the first entry. The lowercase filter "ana" still matches
		// "Ana", and "&&" pairs each value with a field, so only Ana Silva matches both.
		assertEquals("Ana Berg, Ana Silva, Bo Ek", names(ALL, 0, -1));
		assertEquals("Ana Silva, Bo Ek", names(ALL, 1, 2));
		assertEquals("Ana Berg, Ana Silva", names(
				"ContactFilter♠ana♠firstName", 0, 10));
		assertEquals("Ana Silva", names(
				"ContactFilter♠Ana&&Silva♠firstName&&lastName", 0, 10));
	}

	@Test
	public void searchGivesAPageOfTheMatches() throws Exception {
		add(entry("Ana", "Silva", null));
		add(entry("Ana", "Berg", null));
		add(entry("Ana", "Ek", null));
		// Paging applies to the matches only: from 0 the first two, from 1 the next two.
		assertEquals("Ana Berg, Ana Ek", names("ContactFilter♠Ana♠firstName",
				0, 2));
		assertEquals("Ana Ek, Ana Silva", names("ContactFilter♠Ana♠firstName",
				1, 2));
	}

	@Test
	public void searchPassesOverContactsWithoutTheField() throws Exception {
		add(entry("Ana", "Silva", null));
		add(entry("Bo", null, null));
		// Bo has no last name; the search skips him without failing.
		assertEquals("Ana Silva", names("ContactFilter♠silva♠lastName", 0, 10));
	}

	@Test
	public void removeAllContactsAnswersHowMany() throws Exception {
		add(entry("Ana", "Silva", null));
		add(entry("Bo", "Ek", null));
		// The count comes back as a Number, written as a double: 2.0.
		assertEquals(success("Number♣2.0"), call(CONTACTS, "removeAllContacts"));
		assertEquals("♥", entries(ALL, 0, -1));
	}
}
