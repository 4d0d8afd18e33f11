/*
 * Wraps the REST request helpers with assertions on a JSON envelope of status, message and data
 * fields. Each public method sends its request through the inherited helper, which already demands
 * HTTP 200, then passes the result to the four-argument andExpect. That method always checks
 * status, checks message when given, and checks data only when it is given and the expected status
 * is "success". The three-argument andExpect then walks the expected value recursively and turns
 * each leaf into a JSON path assertion.
 */
package com.melnelor.bdf.test;

import java.util.Map;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.result.MockMvcResultMatchers;

public abstract class BdfControllerIntegrationRestTestUsingTestNG extends ControllerIntegrationRestTestUsingTestNG {

	public ResultActions testAddOk(String url, String jsonBody, String expectedStatus, String expectedMessage, String expectedData) throws Exception {
		ResultActions ras = super.testPostOk(url, jsonBody);
		return andExpect(ras, expectedStatus, expectedMessage, expectedData);
	}
	
	
	/**
	 * Deletes never check data, so only status and the optional message are asserted.
	 */
	public ResultActions testDeleteOk(String url, String expectedStatus, String expectedMessage) throws Exception {
		ResultActions ras = super.testDeleteOk(url);
		return andExpect(ras, expectedStatus, expectedMessage, null);
	}
	
	public ResultActions testDeleteOk(String url, String jsonBody, String expectedStatus, String expectedMessage) throws Exception {
		ResultActions ras = super.testDeleteOk(url, jsonBody);
		return andExpect(ras, expectedStatus, expectedMessage, null);
	}

	public ResultActions testQueryOk(String url, String expectedStatus, String expectedMessage, String expectedData) throws Exception {
		ResultActions ras = super.testGetOk(url);
		return andExpect(ras, expectedStatus, expectedMessage, expectedData);
	}
	
	public ResultActions testModifyOk(String url, String jsonBody, String expectedStatus, String expectedMessage, String expectedData) throws Exception {
		ResultActions ras = super.testPutOk(url,jsonBody);
		return andExpect(ras, expectedStatus, expectedMessage, expectedData);
	}
	
	
	 /** Recursively expects each leaf of the given JSON value at the matching JSON path. */
	 private ResultActions andExpect(ResultActions ras,String key, Object expectedJSONData) throws Exception{
     	// Keys build up as paths, e.g. data, then data.items[0], then data.items[0].name, each
     	// prefixed with $. for the matcher.
     	String jsonPathKey = "$." + key;
     	if(expectedJSONData instanceof String || expectedJSONData == null){
     		ras.andExpect(MockMvcResultMatchers.jsonPath(jsonPathKey).value(expectedJSONData));
     	}else if(expectedJSONData instanceof JSONArray){
     		JSONArray expectedArray = (JSONArray) expectedJSONData;
     		// Only indices within the expected array are asserted; extra elements in the actual
     		// array are not checked.
     		for(int i=0; i<expectedArray.size(); i++){
     			andExpect(ras,key + "[" + i + "]",expectedArray.get(i));
     		}
     	}else if(expectedJSONData instanceof JSONObject){
			JSONObject expectedObject = (JSONObject) expectedJSONData;
			for(Map.Entry<String, Object> entry : expectedObject.entrySet()){
				andExpect(ras,key + "." + entry.getKey(), entry.getValue());
			}
     	}else{
     		// Other leaf types, such as numbers or booleans, are compared through their toString
     		// text.
     		ras.andExpect(MockMvcResultMatchers.jsonPath(jsonPathKey).value(expectedJSONData.toString()));
     	}
     	
    	return ras;
     }
	 
	 
     private ResultActions andExpect(ResultActions ras,String expectedStatus, String expectedMessage, String expectedData)throws Exception{
    	 
    	 andExpect(ras,"status", expectedStatus);
    	 if(expectedMessage != null){
    		 andExpect(ras,"message", expectedMessage);
    	 }
    	 // With any other expected status, expectedData is ignored entirely.
    	 if(expectedData != null && "success".equals(expectedStatus)){
    		 String data = expectedData.trim();
    		 // Example: text {"id":"7"} is parsed and asserted as $.data.id equal to "7", while
    		 // plain text ok is asserted as $.data equal to "ok".
    		 if((data.startsWith("{")&& data.endsWith("}")) || (data.startsWith("[")&& data.endsWith("]"))){
    			 andExpect(ras,"data",JSONValue.parse(expectedData));
    		 }else{
    			 andExpect(ras,"data", expectedData);
    		 }
    	 }
    	 
    	 return ras;
     }

}
