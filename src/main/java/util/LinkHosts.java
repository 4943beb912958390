package util;

import android.net.Uri;

import java.util.Locale;

/** Whether a link's host is a site's domain or one under it, e.g. www.facebook.com for facebook.com. */
public final class LinkHosts {
    private LinkHosts() {
    }

    public static boolean isOn(String url, String domain) {
        String host = Uri.parse(url).getHost();
        // A URL without a host, such as a mailto: link, is on no site.
        if (host == null) return false;
        host = host.toLowerCase(Locale.ROOT);
        // The leading dot stops notfacebook.com from matching. Only the host is lowered, so domain
        // must be given in lower case.
        return host.equals(domain) || host.endsWith("." + domain);
    }
}
