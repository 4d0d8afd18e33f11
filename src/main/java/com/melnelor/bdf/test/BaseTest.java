/*
 * Empty JUnit 4 base class giving subclasses Spring test context support.
 */
package com.melnelor.bdf.test;

import org.springframework.test.context.junit4.AbstractJUnit4SpringContextTests;

public abstract class BaseTest extends AbstractJUnit4SpringContextTests {
	
}
