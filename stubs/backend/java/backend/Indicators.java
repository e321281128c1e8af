// Stand-in for the app's backend: the technical indicators of the historical service, computed from a symbol's bars.
package backend;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each indicator gives one array per result key (the keys IndicatorType lists), aligned with the
 * bars; NaN where the window is not yet full. Names are the query names of IndicatorType.
 */
final class Indicators {

    private Indicators() {
    }

    static Map<String, double[]> compute(String name, Map<String, Double> p, List<double[]> bars) {
        int n = bars.size();
        double[] high = new double[n], low = new double[n], close = new double[n];
        for (int i = 0; i < n; i++) {
            high[i] = bars.get(i)[2];
            low[i] = bars.get(i)[3];
            close[i] = bars.get(i)[4];
        }
        int per = (int) Math.round(p.getOrDefault("per", 14.0));
        Map<String, double[]> r = new LinkedHashMap<>();
        switch (name) {
            case "SMA":
                r.put("m", sma(close, per));
                break;
            case "EMA":
                r.put("m", ema(close, per));
                break;
            case "WMA":
                r.put("m", wma(close, per));
                break;
            case "MOM":
                double[] mom = nan(n);
                for (int i = per; i < n; i++) mom[i] = close[i] - close[i - per];
                r.put("m", mom);
                break;
            case "RSI":
                r.put("r", rsi(close, per));
                break;
            case "MACD": {
                double[] fast = ema(close, (int) Math.round(p.getOrDefault("fast", 12.0)));
                double[] slow = ema(close, (int) Math.round(p.getOrDefault("slow", 26.0)));
                double[] macd = nan(n);
                for (int i = 0; i < n; i++) macd[i] = fast[i] - slow[i];
                double[] signal = ema(macd, (int) Math.round(p.getOrDefault("sig", 9.0)));
                double[] histogram = nan(n);
                for (int i = 0; i < n; i++) histogram[i] = macd[i] - signal[i];
                r.put("m", macd);
                r.put("s", signal);
                r.put("h", histogram);
                break;
            }
            case "BOL": {
                double[] middle = sma(close, per), upper = nan(n), lower = nan(n);
                for (int i = per - 1; i < n; i++) {
                    double sum = 0;
                    for (int k = i - per + 1; k <= i; k++) sum += (close[k] - middle[i]) * (close[k] - middle[i]);
                    double sd = Math.sqrt(sum / per);
                    upper[i] = middle[i] + p.getOrDefault("devu", 2.0) * sd;
                    lower[i] = middle[i] - p.getOrDefault("devd", 2.0) * sd;
                }
                r.put("u", upper);
                r.put("m", middle);
                r.put("l", lower);
                break;
            }
            case "CCI": {
                double[] typical = new double[n];
                for (int i = 0; i < n; i++) typical[i] = (high[i] + low[i] + close[i]) / 3;
                double[] mean = sma(typical, per), cci = nan(n);
                for (int i = per - 1; i < n; i++) {
                    double deviation = 0;
                    for (int k = i - per + 1; k <= i; k++) deviation += Math.abs(typical[k] - mean[i]);
                    deviation /= per;
                    cci[i] = deviation == 0 ? 0 : (typical[i] - mean[i]) / (0.015 * deviation);
                }
                r.put("c", cci);
                break;
            }
            case "ADX":
                r.put("a", adx(high, low, close, per));
                break;
            case "ARO": {
                double[] up = nan(n), down = nan(n);
                for (int i = per; i < n; i++) {
                    int highest = i, lowest = i;
                    for (int k = i - per; k <= i; k++) {
                        if (high[k] >= high[highest]) highest = k;
                        if (low[k] <= low[lowest]) lowest = k;
                    }
                    up[i] = 100.0 * (per - (i - highest)) / per;
                    down[i] = 100.0 * (per - (i - lowest)) / per;
                }
                r.put("u", up);
                r.put("l", down);
                break;
            }
            case "SAR":
                r.put("s", sar(high, low, p.getOrDefault("acc", 0.02), p.getOrDefault("max", 0.2)));
                break;
            case "STOS":
            case "STOF": {
                int kPeriod = (int) Math.round(p.getOrDefault("fastk", 5.0));
                double[] fastK = nan(n);
                for (int i = kPeriod - 1; i < n; i++) {
                    double hh = high[i], ll = low[i];
                    for (int k = i - kPeriod + 1; k <= i; k++) {
                        hh = Math.max(hh, high[k]);
                        ll = Math.min(ll, low[k]);
                    }
                    fastK[i] = hh == ll ? 50 : 100 * (close[i] - ll) / (hh - ll);
                }
                double[] k = name.equals("STOS") ? sma(fastK, (int) Math.round(p.getOrDefault("slowk", 3.0))) : fastK;
                r.put("k", k);
                r.put("d", sma(k, (int) Math.round(p.getOrDefault(name.equals("STOS") ? "slowd" : "fastd", 3.0))));
                break;
            }
            case "TSF": {
                double[] forecast = nan(n);
                for (int i = per - 1; i < n; i++) {
                    double sx = 0, sy = 0, sxy = 0, sxx = 0;
                    for (int k = 0; k < per; k++) {
                        double y = close[i - per + 1 + k];
                        sx += k;
                        sy += y;
                        sxy += k * y;
                        sxx += k * k;
                    }
                    double slope = (per * sxy - sx * sy) / (per * sxx - sx * sx);
                    forecast[i] = (sy - slope * sx) / per + slope * per;
                }
                r.put("t", forecast);
                break;
            }
            case "WIL": {
                double[] will = nan(n);
                for (int i = per - 1; i < n; i++) {
                    double hh = high[i], ll = low[i];
                    for (int k = i - per + 1; k <= i; k++) {
                        hh = Math.max(hh, high[k]);
                        ll = Math.min(ll, low[k]);
                    }
                    will[i] = hh == ll ? -50 : -100 * (hh - close[i]) / (hh - ll);
                }
                r.put("w", will);
                break;
            }
            default:
                return null;
        }
        return r;
    }

    private static double[] nan(int n) {
        double[] values = new double[n];
        Arrays.fill(values, Double.NaN);
        return values;
    }

    /** Average of the last per values; NaN until the window holds per values. */
    static double[] sma(double[] x, int per) {
        double[] out = nan(x.length);
        for (int i = per - 1; i < x.length; i++) {
            double sum = 0;
            for (int k = i - per + 1; k <= i; k++) sum += x[k];
            out[i] = sum / per;
        }
        return out;
    }

    /** Starts from the average of the first per values, then weights the newest by 2/(per+1). */
    static double[] ema(double[] x, int per) {
        double[] out = nan(x.length);
        int start = 0;
        while (start < x.length && Double.isNaN(x[start])) start++;
        if (start + per > x.length) return out;
        double value = 0;
        for (int k = start; k < start + per; k++) value += x[k];
        value /= per;
        out[start + per - 1] = value;
        double alpha = 2.0 / (per + 1);
        for (int i = start + per; i < x.length; i++) {
            value = alpha * x[i] + (1 - alpha) * value;
            out[i] = value;
        }
        return out;
    }

    static double[] wma(double[] x, int per) {
        double[] out = nan(x.length);
        double weights = per * (per + 1) / 2.0;
        for (int i = per - 1; i < x.length; i++) {
            double sum = 0;
            for (int k = 0; k < per; k++) sum += x[i - per + 1 + k] * (k + 1);
            out[i] = sum / weights;
        }
        return out;
    }

    /** Wilder's RSI. */
    static double[] rsi(double[] x, int per) {
        double[] out = nan(x.length);
        if (x.length <= per) return out;
        double gain = 0, loss = 0;
        for (int i = 1; i <= per; i++) {
            double change = x[i] - x[i - 1];
            gain += Math.max(change, 0);
            loss += Math.max(-change, 0);
        }
        gain /= per;
        loss /= per;
        out[per] = loss == 0 ? 100 : 100 - 100 / (1 + gain / loss);
        for (int i = per + 1; i < x.length; i++) {
            double change = x[i] - x[i - 1];
            gain = (gain * (per - 1) + Math.max(change, 0)) / per;
            loss = (loss * (per - 1) + Math.max(-change, 0)) / per;
            out[i] = loss == 0 ? 100 : 100 - 100 / (1 + gain / loss);
        }
        return out;
    }

    /** Wilder's ADX from true range and directional movement. */
    static double[] adx(double[] high, double[] low, double[] close, int per) {
        int n = close.length;
        double[] out = nan(n);
        if (n <= 2 * per) return out;
        double tr = 0, plus = 0, minus = 0;
        double[] dx = nan(n);
        for (int i = 1; i < n; i++) {
            double range = Math.max(high[i] - low[i], Math.max(Math.abs(high[i] - close[i - 1]), Math.abs(low[i] - close[i - 1])));
            double up = high[i] - high[i - 1], down = low[i - 1] - low[i];
            double plusMove = up > down && up > 0 ? up : 0, minusMove = down > up && down > 0 ? down : 0;
            if (i <= per) {
                tr += range;
                plus += plusMove;
                minus += minusMove;
            } else {
                tr = tr - tr / per + range;
                plus = plus - plus / per + plusMove;
                minus = minus - minus / per + minusMove;
            }
            if (i >= per && tr > 0) {
                double plusDi = 100 * plus / tr, minusDi = 100 * minus / tr;
                dx[i] = plusDi + minusDi == 0 ? 0 : 100 * Math.abs(plusDi - minusDi) / (plusDi + minusDi);
            }
        }
        double value = 0;
        for (int i = per; i < 2 * per; i++) value += dx[i];
        value /= per;
        out[2 * per - 1] = value;
        for (int i = 2 * per; i < n; i++) {
            value = (value * (per - 1) + dx[i]) / per;
            out[i] = value;
        }
        return out;
    }

    /** Parabolic SAR with acceleration step acc up to max. */
    static double[] sar(double[] high, double[] low, double acc, double max) {
        int n = high.length;
        double[] out = nan(n);
        if (n < 2) return out;
        boolean rising = high[1] + low[1] >= high[0] + low[0];
        double sar = rising ? low[0] : high[0];
        double extreme = rising ? high[0] : low[0];
        double factor = acc;
        for (int i = 1; i < n; i++) {
            sar = sar + factor * (extreme - sar);
            if (rising) {
                sar = Math.min(sar, Math.min(low[i - 1], i > 1 ? low[i - 2] : low[i - 1]));
                if (low[i] < sar) {
                    rising = false;
                    sar = extreme;
                    extreme = low[i];
                    factor = acc;
                } else if (high[i] > extreme) {
                    extreme = high[i];
                    factor = Math.min(max, factor + acc);
                }
            } else {
                sar = Math.max(sar, Math.max(high[i - 1], i > 1 ? high[i - 2] : high[i - 1]));
                if (high[i] > sar) {
                    rising = true;
                    sar = extreme;
                    extreme = high[i];
                    factor = acc;
                } else if (low[i] < extreme) {
                    extreme = low[i];
                    factor = Math.min(max, factor + acc);
                }
            }
            out[i] = sar;
        }
        return out;
    }
}
