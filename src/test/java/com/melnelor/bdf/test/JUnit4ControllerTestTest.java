/*
 * Declares no context of its own, relying on JUnit4ControllerTest for configuration.
 */
package com.melnelor.bdf.test;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.Test;

/**
 * The three configuration files load as one web context, and the test method gets a mockMvc on it.
 */
public class JUnit4ControllerTestTest extends JUnit4ControllerTest {

	@Test
	public void servesTheControllers() throws Exception {
		// The message checks both the routing and the path the request carried.
		mockMvc.perform(get("/echo/junit")).andExpect(jsonPath("$.message").value("GET /echo/junit"));
	}
}
