/*
 * JUnit 4 base class that starts a Spring web context from the three listed XML files, with
 * src/main/webapp as the web resource root, and builds MockMvc over it.
 */
package com.melnelor.bdf.test;

import javax.annotation.Resource;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration("src/main/webapp")
@ContextConfiguration(locations = {"classpath:/spring/spring.xml", "classpath:/spring/mvc.xml", "classpath:/hibernate/hibernate.xml"})
public abstract class JUnit4ControllerTest {
	
	@Resource
    private WebApplicationContext ctx;
	
	public MockMvc mockMvc;

    // @Before reruns this before every test method, so each test gets a fresh MockMvc, unlike the
    // once-per-class TestNG base.
    @Before
    public void setUp() {
		mockMvc = MockMvcBuilders.webAppContextSetup(ctx).build();
    }
}
