/*
 * Loads spring.xml through BaseTest under JUnit 4.
 */
package com.melnelor.bdf.test;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;

/**
 * A JUnit 4 test gets the context it names, and its fields autowired.
 */
@ContextConfiguration("classpath:/spring/spring.xml")
public class BaseTestTest extends BaseTest {

	@Autowired
	private EchoController echoController;

	@Test
	public void contextIsLoadedAndFieldsAutowired() {
		// assertSame needs identity, so a second context or a separate instance fails.
		assertSame(applicationContext.getBean(EchoController.class), echoController);
	}
}
