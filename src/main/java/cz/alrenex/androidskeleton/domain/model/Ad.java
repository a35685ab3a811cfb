/*
 * A read-only holder with no setters: only code in this package or reflection can fill its fields,
 * so a plain new Ad has id 0 and a null url and link.
 */
package cz.alrenex.androidskeleton.domain.model;

/**
 * An advert of the REST backend (api/v1/ads): url is the image shown, link the page a click
 * opens.
 */
public class Ad {

    public static final String TAG = Ad.class.getName();

    int id;
    String url;
    String link;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getLink() {
        return link;
    }

    @Override
    public String toString() {
        return "Ad{" +
                "id=" + id +
                ", url='" + url + '\'' +
                ", link='" + link + '\'' +
                '}';
    }
}
