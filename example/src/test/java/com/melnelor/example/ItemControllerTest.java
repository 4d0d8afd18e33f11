/*
 * Runs one item through its whole lifecycle with the envelope helpers, on a context from WebConfig
 * whose component scan finds ItemController.
 */
package com.melnelor.example;

import org.springframework.test.context.ContextConfiguration;
import org.testng.annotations.Test;

import com.melnelor.bdf.test.BdfControllerIntegrationRestTestUsingTestNG;

/**
 * Adds, queries, modifies and deletes an item, checking each envelope.
 */
@ContextConfiguration(classes = WebConfig.class)
public class ItemControllerTest extends BdfControllerIntegrationRestTestUsingTestNG {

	@Test
	public void addQueryModifyDelete() throws Exception {
		// Id 1 holds only because this is the first add on the counter.
		testAddOk("/items", "{\"name\":\"pen\",\"price\":2}", "success", "added", "{\"id\":1,\"name\":\"pen\",\"price\":2}");
		// Only name is expected, so the extra id and price fields pass.
		testQueryOk("/items/1", "success", "found", "{\"name\":\"pen\"}");
		testModifyOk("/items/1", "{\"name\":\"ink\"}", "success", "modified", "{\"id\":1,\"name\":\"ink\"}");
		testDeleteOk("/items/1", "success", "deleted");
		// Null leaves data unchecked; the error status and message prove the delete.
		testQueryOk("/items/1", "error", "not found", null);
	}
}
