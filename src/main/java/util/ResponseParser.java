package util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lorrilio.roseflower.goldenroselivewallpaperhd.custom.ResponseModel;

/**
 * Parses the cached cross-promotion response.
 */
public final class ResponseParser
{
    /**
     * Returns the parsed response, or null for a missing or unparsable one.
     */
    public final ResponseModel parse(String json)
    {
        if (json == null)
        {
            return null;
        }
        try
        {
            return new Gson().fromJson(json, ResponseModel.class);
        } catch (JsonParseException e)
        {
            return null;
        }
    }
}
