/*
 * Serves the helper tests as a fixed backend, so each expected envelope follows from the request
 * alone.
 */
package com.melnelor.bdf.test;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Answers every request under /echo with a status/message/data envelope: the status asked for,
 * the method and path, and the body it was sent.
 */
@RestController
public class EchoController {

	/**
	 * No method is set, so every HTTP method lands here, and status is "success" unless the status
	 * parameter is given.
	 */
	@RequestMapping("/echo/**")
	public Map<String, Object> echo(HttpServletRequest request, @RequestParam(defaultValue = "success") String status,
			@RequestBody(required = false) Object body) {
		Map<String, Object> envelope = new LinkedHashMap<>();
		envelope.put("status", status);
		// The request URI leaves out the query string, so ?status=error does not change the
		// message.
		envelope.put("message", request.getMethod() + " " + request.getRequestURI());
		// Null when no body is sent; as Object, maps, lists and strings pass through unchanged.
		envelope.put("data", body);
		return envelope;
	}
}
