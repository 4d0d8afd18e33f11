/*
 * Builds MockMvc requests for POST, DELETE, GET and PUT and sends each through testJson, which
 * marks the request as UTF-8 JSON in both directions, prints the exchange and asserts HTTP 200.
 * Overloads taking jsonExpected go through the second testJson, which adds a whole-body JSON
 * comparison. A body is attached only when it is non-null and non-empty. Every request uses the
 * inherited mockMvc, so it works only after the base class's setUp has built it.
 */
package com.melnelor.bdf.test;

import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.springframework.test.web.servlet.result.MockMvcResultHandlers;
import org.springframework.test.web.servlet.result.MockMvcResultMatchers;

public abstract class ControllerIntegrationRestTestUsingTestNG extends ControllerIntegrationTestUsingTestNG{
	
	
	protected ResultActions testPostOk(String url, String jsonBody, String jsonExpected) throws Exception{
		MockHttpServletRequestBuilder requestBuilder = MockMvcRequestBuilders.post(url);
    	// An empty string is treated like null, so the request goes out with no content at all.
    	if(jsonBody != null && !jsonBody.isEmpty()){
    		requestBuilder.content(jsonBody);
    	}
    	return testJson(requestBuilder, jsonExpected);
	}
	
	protected ResultActions testPostOk(String url, String jsonBody) throws Exception{
		MockHttpServletRequestBuilder requestBuilder = MockMvcRequestBuilders.post(url);
    	if(jsonBody != null && !jsonBody.isEmpty()){
    		requestBuilder.content(jsonBody);
    	}
    	return testJson(requestBuilder);
	}


	protected ResultActions testDeleteOk(String url) throws Exception{
	
		MockHttpServletRequestBuilder requestBuilder = MockMvcRequestBuilders.delete(url);
	
		return testJson(requestBuilder);
	}

	protected ResultActions testDeleteOk(String url,String jsonBody) throws Exception{
	
		MockHttpServletRequestBuilder requestBuilder = MockMvcRequestBuilders.delete(url);
	
		if(jsonBody != null && !jsonBody.isEmpty()){
			requestBuilder.content(jsonBody);
		}
	
		return testJson(requestBuilder);
	}
	
	protected ResultActions testGetOk(String urlTemplate, Object[] params, String jsonExpected) throws Exception{
		
		MockHttpServletRequestBuilder requestBuilder;
		// URI template variables are passed only when present; a null or empty array uses the
		// plain builder.
		if(params == null || params.length == 0){
			requestBuilder = MockMvcRequestBuilders.get(urlTemplate);
		}else{
			requestBuilder = MockMvcRequestBuilders.get(urlTemplate, params);
		}
		
    	return testJson(requestBuilder, jsonExpected);
    }
	
	/**
	 * Also serves testGetOk(url) with no variables. A call with exactly one extra String, however,
	 * resolves to the (url, jsonExpected) overload, not to this one.
	 */
	protected ResultActions testGetOk(String urlTemplate, Object... params) throws Exception{
		
		MockHttpServletRequestBuilder requestBuilder;
		if(params == null || params.length == 0){
			requestBuilder = MockMvcRequestBuilders.get(urlTemplate);
		}else{
			requestBuilder = MockMvcRequestBuilders.get(urlTemplate, params);
		}
		
    	return testJson(requestBuilder);
    }
    
	protected ResultActions testGetOk(String url, String jsonExpected) throws Exception{
    	// The null is taken as the params array, so no URI variables are expanded.
    	return testGetOk(url, null, jsonExpected);
    }
    
	protected ResultActions testPutOk(String url, String jsonBody, String jsonExpected) throws Exception{
    	MockHttpServletRequestBuilder requestBuilder = MockMvcRequestBuilders.put(url);
    	if(jsonBody != null && !jsonBody.isEmpty()){
    		requestBuilder.content(jsonBody);
    	}
    	return testJson(requestBuilder, jsonExpected);
    }
    
	protected ResultActions testPutOk(String url, String jsonBody) throws Exception{
    	MockHttpServletRequestBuilder requestBuilder = MockMvcRequestBuilders.put(url);
    	if(jsonBody != null && !jsonBody.isEmpty()){
    		requestBuilder.content(jsonBody);
    	}
    	return testJson(requestBuilder);
    }
    
    
	/**
	 * Content type is set even for a GET or DELETE with no body. A status other than 200 makes
	 * andExpect throw an AssertionError, failing the test before any caller assertions run.
	 */
	protected ResultActions testJson(MockHttpServletRequestBuilder requestBuilder) throws Exception{
    	requestBuilder.contentType(MediaType.APPLICATION_JSON);
    	requestBuilder.accept(MediaType.APPLICATION_JSON);
    	requestBuilder.characterEncoding("UTF-8");
    	ResultActions ras = mockMvc.perform(requestBuilder)
    	.andDo(MockMvcResultHandlers.print())
        .andExpect(MockMvcResultMatchers.status().isOk());
    	
    	return ras;
    }
    
	protected ResultActions testJson(MockHttpServletRequestBuilder requestBuilder,String jsonExpected) throws Exception{
    	
    	ResultActions ras = testJson(requestBuilder);
    	
    	// A null jsonExpected skips the body check; content().json compares leniently, so extra
    	// fields in the actual body do not fail it.
    	if(jsonExpected != null){
    		ras.andExpect(MockMvcResultMatchers.content().json(jsonExpected));
    	}
    	
    	return ras;
    }
}
