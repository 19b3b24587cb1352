/*
 * Checks that Savearray turns a star array into a comma-separated string and back, and that
 * reading an empty string throws.
 */
package com.ralvirio.eggcrushmania;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SavearrayTest {

	@Test
	public void starsMakeARoundTripThroughTheirString() {
		int[] stars = {3, 0, 2};
		assertEquals("3,0,2", new Savearray().saveStateArray(stars));
		assertArrayEquals(stars, new Savearray().getIntArray("3,0,2"));
	}

	@Test(expected = NumberFormatException.class)
	public void anEmptyStringCannotBeRead() {
		new Savearray().getIntArray("");
	}

}
