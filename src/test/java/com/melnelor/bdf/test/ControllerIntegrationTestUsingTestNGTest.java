/*
 * Gives ControllerIntegrationTestUsingTestNG spring.xml and mvc.xml and checks that its mockMvc
 * reaches EchoController.
 */
package com.melnelor.bdf.test;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.springframework.test.context.ContextConfiguration;
import org.testng.annotations.Test;

/**
 * A TestNG test gets a web context and a mockMvc for its class.
 */
@ContextConfiguration({"classpath:/spring/spring.xml", "classpath:/spring/mvc.xml"})
public class ControllerIntegrationTestUsingTestNGTest extends ControllerIntegrationTestUsingTestNG {

	@Test
	public void servesTheControllers() throws Exception {
		mockMvc.perform(get("/echo/testng")).andExpect(status().isOk());
	}
}
