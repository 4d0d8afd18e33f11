package com.melnelor.example;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;

/**
 * The example's Spring MVC configuration.
 */
@Configuration
@EnableWebMvc
@ComponentScan
public class WebConfig {

}
