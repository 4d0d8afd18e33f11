/*
 * TestNG base class that builds a MockMvc over the injected web application context once per test
 * class, in the @BeforeClass method, for the REST helper subclasses to use.
 */
package com.melnelor.bdf.test;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.testng.AbstractTestNGSpringContextTests;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;
import org.testng.annotations.BeforeClass;

@WebAppConfiguration
public abstract class ControllerIntegrationTestUsingTestNG extends AbstractTestNGSpringContextTests {
	
	@Autowired
    private WebApplicationContext ctx;
	
	/**
	 * Public and unset until setUp runs.
	 */
	public MockMvc mockMvc;

    @BeforeClass
    public void setUp() {
        mockMvc = MockMvcBuilders.webAppContextSetup(ctx).build();
    }
}
