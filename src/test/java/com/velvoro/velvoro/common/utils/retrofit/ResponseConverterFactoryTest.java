/*
 * Checks how a server answer is read. Each test feeds a JSON envelope of status, error and data
 * through a converter built from AppModule's Gson and ResponseConverterFactory. It expects the
 * data field back as the requested type. Numbers sent as strings and empty strings must read,
 * status 0 must turn into ApiException, and an empty array must be accepted where an object is
 * expected.
 */
package com.velvoro.velvoro.common.utils.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.velvoro.velvoro.food.common.AppModule;
import com.velvoro.velvoro.food.common.AppModule_ProvideGsonFactory;
import com.velvoro.velvoro.food.data.AreaEntity;
import com.velvoro.velvoro.food.data.source.remote.response.GlobalSettingResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

/** The envelope rules every server answer goes through: AppModule's Gson and ResponseConverterFactory. */
@RunWith(RobolectricTestRunner.class)
public class ResponseConverterFactoryTest {

    /**
     * A fresh converter is built on each call, with no annotations and a null Retrofit. Its result
     * is the envelope's data read as type.
     */
    private <T> T convert(Type type, String body) throws IOException {
        Converter<ResponseBody, ?> converter = ResponseConverterFactory
                .create(AppModule_ProvideGsonFactory.provideGson(new AppModule(RuntimeEnvironment.getApplication())))
                .responseBodyConverter(type, new Annotation[0], null);
        // The converter is typed with a wildcard, so T comes from the caller's assignment. A type
        // that doesn't match would fail there with a ClassCastException.
        @SuppressWarnings("unchecked")
        T value = (T) converter.convert(ResponseBody.create(MediaType.parse("application/json"), body));
        return value;
    }

    @Test
    public void numbersSentAsStringsAndEmptyStringsRead() throws IOException {
        // "3141" reads as the int 3141, the empty brand_id reads as 0, and "2.5" reads as 2.5f.
        AreaEntity area = convert(AreaEntity.class,
                "{\"status\":1,\"error\":null,\"data\":{\"id\":\"3141\",\"name\":\"Mississauga\",\"brand_id\":\"\",\"shipping_base_fee\":\"2.5\"}}");
        assertEquals(3141, area.getId());
        assertEquals(0, area.getBrandId());
        assertEquals(2.5f, area.getShippingBaseFee(), 0f);
    }

    @Test
    public void errorStatusBecomesApiExceptionWithItsMessage() throws IOException {
        try {
            // fail() is reached only if status 0 throws nothing. The error string becomes the
            // exception's message.
            convert(AreaEntity.class, "{\"status\":0,\"error\":\"Shop closed\",\"data\":null}");
            fail();
        } catch (ApiException e) {
            assertEquals("Shop closed", e.getErrorMessage());
        }
    }

    @Test
    public void emptyArrayInPlaceOfAnObjectIsRead() throws IOException {
        // first_discount and message arrive as [] where objects are expected. Reading them must
        // still give a non-null first discount.
        GlobalSettingResponse settings = convert(GlobalSettingResponse.class,
                "{\"status\":1,\"error\":null,\"data\":{\"brand_id\":821,\"first_discount\":[],\"message\":[]}}");
        assertEquals(821, settings.getBrandId());
        assertNotNull(settings.getmFirstDicount());
    }
}
