/*
 * Keeps items as JSON maps in a concurrent map keyed by id and serves add, modify, query and
 * delete under /items. Add takes the next id from a counter, modify uses the id from the path, and
 * both go through save, which writes the id into the item before storing it. Every handler answers
 * through envelope.
 */
package com.melnelor.example;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Keeps items in memory and answers each request with a status/message/data envelope.
 */
@RestController
@RequestMapping("/items")
public class ItemController {

	private final Map<Long, Map<String, Object>> items = new ConcurrentHashMap<>();

	/**
	 * Starts at 0, so the first add gets id 1; ids are never handed out again after a delete.
	 */
	private final AtomicLong ids = new AtomicLong();

	@PostMapping
	public Map<String, Object> add(@RequestBody Map<String, Object> item) {
		return save(ids.incrementAndGet(), item, "added");
	}

	@PutMapping("/{id}")
	public Map<String, Object> modify(@PathVariable long id, @RequestBody Map<String, Object> item) {
		// Stores under the path id whether or not it exists, replacing the whole item rather than
		// merging fields.
		return save(id, item, "modified");
	}

	@GetMapping("/{id}")
	public Map<String, Object> query(@PathVariable long id) {
		Map<String, Object> item = items.get(id);
		// A missing id gives an error envelope, not an HTTP error status.
		return item != null ? envelope("success", "found", item) : envelope("error", "not found", null);
	}

	@DeleteMapping("/{id}")
	public Map<String, Object> delete(@PathVariable long id) {
		// Removing an absent id does nothing, and the reply still reports deleted.
		items.remove(id);
		return envelope("success", "deleted", null);
	}

	private Map<String, Object> save(long id, Map<String, Object> item, String message) {
		// Overrides any id in the body, so the returned data always carries the stored id.
		item.put("id", id);
		items.put(id, item);
		return envelope("success", message, item);
	}

	private static Map<String, Object> envelope(String status, String message, Object data) {
		// Insertion order keeps status, message, data in that order in the JSON, and data is
		// written even when null.
		Map<String, Object> envelope = new LinkedHashMap<>();
		envelope.put("status", status);
		envelope.put("message", message);
		envelope.put("data", data);
		return envelope;
	}
}
