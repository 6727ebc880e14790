/*
 * Calls the list endpoint on the test server, which serves no list, so the Single fails with an
 * HttpException. The test reads the request carried on that failed response to check its path,
 * page query and Authorization header.
 */
package com.app.employeetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Collections;

import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    @Test
    public void theListCallGoesToItsServicePathWithItsQuery() throws Exception {
        TestSupport.startServer();
        try {
            TestSupport.app().getApiRequestHelper().getClient()
                    .GET_LIST("token", "employees", Collections.singletonMap("page", "2")).blockingGet();
            // Reached only if the call unexpectedly succeeds.
            fail("the stand-in serves no list");
        } catch (HttpException e) {
            Request sent = e.response().raw().request();
            assertEquals("/employees?page=2", sent.url().encodedPath() + "?" + sent.url().encodedQuery());
            assertEquals("token", sent.header("Authorization"));
        }
    }
}
