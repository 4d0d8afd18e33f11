/*
 * Drives the envelope helpers against EchoController, whose reply echoes the asked status, the
 * method and path, and the sent body. The cases fix which envelope parts get compared and how
 * leniently; a mismatch surfaces as AssertionError.
 */
package com.melnelor.bdf.test;

import static org.testng.Assert.assertThrows;

import org.springframework.test.context.ContextConfiguration;
import org.testng.annotations.Test;

/**
 * The envelope helpers check status, message and data by the rules of their class.
 */
@ContextConfiguration({"classpath:/spring/spring.xml", "classpath:/spring/mvc.xml"})
public class BdfControllerIntegrationRestTestUsingTestNGTest extends BdfControllerIntegrationRestTestUsingTestNG {

	// Holds a boolean, a null and an array, so each JSON kind meets the comparison.
	private static final String ITEM = "{\"id\":1,\"ok\":true,\"none\":null,\"tags\":[\"a\",\"b\"]}";

	@Test
	public void envelopeHelpers() throws Exception {
		// Expected tags lists only "a" against ["a","b"], so arrays may hold extra elements.
		testAddOk("/echo/i", ITEM, "success", "POST /echo/i", "{\"id\":1,\"ok\":true,\"none\":null,\"tags\":[\"a\"]}");
		// Surrounding spaces are ignored, and a top-level array is accepted as data.
		testModifyOk("/echo/i", "[{\"id\":1},{\"id\":2}]", "success", "PUT /echo/i", " [{\"id\":1},{\"id\":2}] ");
		testQueryOk("/echo/i", "success", "GET /echo/i", null);
		testDeleteOk("/echo/i", "success", "DELETE /echo/i");
		testDeleteOk("/echo/i", ITEM, "success", "DELETE /echo/i");
	}

	@Test
	public void envelopeRules() throws Exception {
		// Null message and null data skip those checks.
		testAddOk("/echo/i", ITEM, "success", null, null);
		// With status error the data is not compared, so id 2 passes against id 1.
		testAddOk("/echo/i?status=error", ITEM, "error", "POST /echo/i", "{\"id\":2}");
		// A JSON string as data is compared to the unquoted text.
		testAddOk("/echo/i", "\"plain text\"", "success", null, "plain text");
	}

	@Test
	public void envelopeFailures() {
		assertThrows(AssertionError.class, () -> testAddOk("/echo/i", ITEM, "success", null, "{\"id\":2}"));
		assertThrows(AssertionError.class, () -> testAddOk("/echo/i", ITEM, "success", null, "{\"tags\":[\"b\"]}"));
		// A null inside expected data is compared, not skipped, so it fails against 1.
		assertThrows(AssertionError.class, () -> testAddOk("/echo/i", ITEM, "success", null, "{\"id\":null}"));
		// Status is always compared, even with message and data skipped.
		assertThrows(AssertionError.class, () -> testAddOk("/echo/i", ITEM, "error", null, null));
		assertThrows(AssertionError.class, () -> testAddOk("/echo/i", ITEM, "success", "wrong", null));
		assertThrows(AssertionError.class, () -> testAddOk("/echo/i", "\"plain text\"", "success", null, "other"));
	}
}
