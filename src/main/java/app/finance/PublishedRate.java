/*
 * One published annual rate for a year, with its source reference and publish date kept as
 * strings; the rate text is parsed into an exact BigDecimal.
 */
package app.finance;

import java.math.BigDecimal;

public final class PublishedRate {
    public final int year;
    public final BigDecimal rate;
    public final String sourceUrl;
    public final String publishDate;

    public PublishedRate(String rate, int year, String sourceUrl, String publishDate) {
        this.year = year;
        this.rate = new BigDecimal(rate);
        this.sourceUrl = sourceUrl;
        this.publishDate = publishDate;
    }
}
