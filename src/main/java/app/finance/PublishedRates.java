/*
 * Fixed, read-only list of PublishedRate entries, ordered from the newest year down. Rates are
 * written as decimal strings so BigDecimal holds them exactly. Adding or removing entries through
 * rates throws UnsupportedOperationException.
 */
package app.finance;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class PublishedRates {
    /**
     * Built once during class initialisation; a malformed rate string here would surface as
     * ExceptionInInitializerError when the class is first used.
     */
    public static final List<PublishedRate> rates = Collections.unmodifiableList(Arrays.asList(
            new PublishedRate(
                    "0.0",
                    2025,
                    "https://www.stats.gov.cn/sj/zxfb/202601/t20260109_1962273.html",
                    "2026-01-09"
            ),
            new PublishedRate(
                    "0.2",
                    2024,
                    "https://www.stats.gov.cn/sj/zxfb/202501/t20250109_1958170.html",
                    "2025-01-09"
            ),
            new PublishedRate(
                    "0.2",
                    2023,
                    "https://www.stats.gov.cn/sj/zxfb/202402/t20240228_1947915.html",
                    "2024-02-29"
            ),
            new PublishedRate(
                    "2.0",
                    2022,
                    "https://www.stats.gov.cn/sj/zxfb/202302/t20230228_1919011.html",
                    "2023-02-28"
            ),
            new PublishedRate(
                    "0.9",
                    2021,
                    "https://www.stats.gov.cn/xxgk/sjfb/zxfb2020/202201/t20220112_1826190.html",
                    "2022-01-12"
            )
    ));
}
