package com.melnelor.bdf.test;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertThrows;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.test.context.ContextConfiguration;
import org.testng.annotations.Test;

/**
 * Each helper sends JSON, fails on a status other than 200 and compares the body leniently.
 */
@ContextConfiguration({"classpath:/spring/spring.xml", "classpath:/spring/mvc.xml"})
public class ControllerIntegrationRestTestUsingTestNGTest extends ControllerIntegrationRestTestUsingTestNG {

	// The é checks that the body keeps its characters through UTF-8 both ways.
	private static final String BODY = "{\"name\":\"café\",\"tags\":[1,2]}";

	@Test
	public void helpersSendJsonAndCompareLeniently() throws Exception {
		// The expected body omits status and data.tags, and extra fields pass.
		testPostOk("/echo/a", BODY, "{\"message\":\"POST /echo/a\",\"data\":{\"name\":\"café\"}}");
		// The two-argument form returns the result for further matchers.
		testPostOk("/echo/a", BODY).andExpect(jsonPath("$.data.tags[1]").value(2));
		testPutOk("/echo/a", BODY, "{\"message\":\"PUT /echo/a\",\"data\":" + BODY + "}");
		testPutOk("/echo/a", BODY).andExpect(jsonPath("$.data.name").value("café"));
		testDeleteOk("/echo/a", BODY).andExpect(jsonPath("$.data.name").value("café"));
		MockHttpServletRequest request = testDeleteOk("/echo/a").andExpect(jsonPath("$.message").value("DELETE /echo/a")).andReturn().getRequest();
		// Every helper sends application/json content in UTF-8 and asks for application/json back.
		assertEquals(request.getContentType() + " " + request.getCharacterEncoding() + " " + request.getHeader("Accept"), "application/json UTF-8 application/json");
		testGetOk("/echo/a", "{\"message\":\"GET /echo/a\"}");
		// URI variables come from the array, or from varargs in the next call.
		testGetOk("/echo/{id}", new Object[] {7}, "{\"message\":\"GET /echo/7\"}");
		testGetOk("/echo/{id}/{part}", 7, "b").andExpect(jsonPath("$.message").value("GET /echo/7/b"));
		// A null expected body skips the comparison; only status 200 is checked.
		testPutOk("/echo/a", BODY, null);
	}

	@Test
	public void nullOrEmptyBodySendsNoContent() throws Exception {
		// Null and empty bodies send no content, so the echo sees data as null.
		testPostOk("/echo/a", null, "{\"data\":null}");
		testPutOk("/echo/a", "", "{\"data\":null}");
	}

	@Test
	public void failures() {
		// No handler maps /missing, so the non-200 status fails.
		assertThrows(AssertionError.class, () -> testGetOk("/missing"));
		assertThrows(AssertionError.class, () -> testPostOk("/echo/a", BODY, "{\"data\":{\"name\":\"tea\"}}"));
		// An expected field that the actual body lacks fails.
		assertThrows(AssertionError.class, () -> testGetOk("/echo/a", "{\"absent\":1}"));
	}
}
