package d2;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lorrilio.roseflower.goldenroselivewallpaperhd.custom.ResponseModel;

/**
 * Parses the cached cross-promotion response.
 */
public final class h_2
{
    /**
     * Returns the parsed response, or null for a missing or unparsable one.
     */
    public final ResponseModel a(String json)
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
