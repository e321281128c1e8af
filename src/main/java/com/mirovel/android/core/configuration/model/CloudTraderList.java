/*
 * Holds the trader entries read from a JSON array, plus a second set that is always parsed from
 * the embedded default data, and looks up a code across both sets. The factories build an instance
 * and fill it through fromJSON. fromJSON indexes each entry by code and by legacy code in the live
 * set, then repeats the same indexing for the defaults. get searches the live maps before the
 * default ones, so entries from the supplied JSON take priority and the defaults only fill gaps.
 * Only the live set is counted by size and written back by toJSON.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.utilities.storage.stringify.JasonableArrayStringify;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class CloudTraderList extends JasonableArrayStringify {

    /**
     * Live entries in input order. Duplicates stay here even when a later entry with the same code
     * replaces the earlier one in the maps below.
     */
    private List<CloudTrader> cloudTraderList = new ArrayList<>();
    /**
     * Live entries keyed by code; the last entry with a given code wins.
     */
    private Map<String, CloudTrader> cloudTradeCodeMap = new HashMap<>();
    /**
     * Live entries keyed by legacy code, with the same last-wins rule.
     */
    private Map<String, CloudTrader> cloudTradeLegacyCodeMap = new HashMap<>();

    /**
     * Entries parsed from getDefaultData on each fromJSON call. They are kept apart from the live
     * set, so they are never serialized or counted.
     */
    private List<CloudTrader> defaultCloudTraderList = new ArrayList<>();
    private Map<String, CloudTrader> defaultCloudTradeCodeMap = new HashMap<>();
    private Map<String, CloudTrader> defaultCloudTradeLegacyCodeMap = new HashMap<>();

    /**
     * Protected, so instances come from the factories below or from subclasses.
     */
    protected CloudTraderList() {
    }


    /**
     * A JSONException from the supplied array or from the default data reaches the caller, and no
     * instance is returned.
     */
    public static CloudTraderList createFromJSON(JSONArray json) throws JSONException {
        CloudTraderList result = new CloudTraderList();
        result.fromJSON(json);
        return result;
    }

    /**
     * Parses the embedded data as the live set too, so the live and default structures hold equal
     * content. Any exception is logged and swallowed. The instance is then returned with whatever
     * was added before the failure, possibly nothing.
     */
    public static CloudTraderList createDefault() {
        CloudTraderList result = new CloudTraderList();
        try {
            result.fromJSON(new JSONArray(getDefaultData()));
        } catch (Exception e) {
            FLog.exception(e);
        }
        return result;
    }


    /**
     * Appends rather than replaces. Calling it again on the same instance grows both lists and
     * re-puts map entries, so the default list then holds each default entry twice. getJSONObject
     * throws if an element is not a JSON object, and entries added before that element stay in
     * place.
     */
    @Override
    public void fromJSON(JSONArray json) throws JSONException {

        for (int i = 0; i < json.length(); i++) {
            CloudTrader stockTraderCode = CloudTrader.createFromJSON(json.getJSONObject(i));
            cloudTraderList.add(stockTraderCode);
            cloudTradeCodeMap.put(stockTraderCode.getCode(), stockTraderCode);
            cloudTradeLegacyCodeMap.put(stockTraderCode.getLegacyCode(), stockTraderCode);
        }

        // The default data is parsed here on every call rather than shared, so each instance
        // carries its own copy of the defaults.
        JSONArray defaultTraderData = new JSONArray(getDefaultData());

        for (int i = 0; i < defaultTraderData.length(); i++) {
            CloudTrader defaultStockTraderCode = CloudTrader.createFromJSON(defaultTraderData.getJSONObject(i));
            defaultCloudTraderList.add(defaultStockTraderCode);
            defaultCloudTradeCodeMap.put(defaultStockTraderCode.getCode(), defaultStockTraderCode);
            defaultCloudTradeLegacyCodeMap.put(defaultStockTraderCode.getLegacyCode(), defaultStockTraderCode);
        }
    }

    /**
     * Counts live entries only, including duplicate codes. Defaults are not counted, so size can
     * be zero while get still finds default entries.
     */
    public int size() {
        return cloudTraderList.size();
    }

    /**
     * Tries four maps in order and returns the first hit: live by code, live by legacy code,
     * default by code, default by legacy code. For example, if the supplied JSON lacks an entry
     * whose legacy code is XYZ.B but the defaults contain it, the first three lookups miss and the
     * last returns the default entry. Returns null when no map holds the key.
     */
    public CloudTrader get(String code) {
        CloudTrader cloudTrader = cloudTradeCodeMap.get(code);

        if (cloudTrader != null) {
            return cloudTrader;
        }

        // Reached only when no live entry has this value as its code, so a code match always wins
        // over a legacy-code match.
        cloudTrader = cloudTradeLegacyCodeMap.get(code);

        if (cloudTrader != null) {
            return cloudTrader;
        }

        cloudTrader = defaultCloudTradeCodeMap.get(code);

        if (cloudTrader != null) {
            return cloudTrader;
        }

        return defaultCloudTradeLegacyCodeMap.get(code);
    }


    /**
     * Writes live entries in their original order, duplicates included. Defaults are left out, so
     * a round trip through toJSON and createFromJSON rebuilds them from getDefaultData. An empty
     * live list yields an empty array.
     */
    @Override
    public JSONArray toJSON() throws JSONException {

        JSONArray result = new JSONArray();

        if (cloudTraderList != null && cloudTraderList.size() > 0) {

            for (int i = 0; i < cloudTraderList.size(); i++) {
                result.put(cloudTraderList.get(i).toJSON());
            }
        }

        return result;
    }


    /**
     * A JSON array literal whose objects each carry code, legacyCode and name; each legacy code is
     * the code followed by .B. It feeds both createDefault and the default maps filled in
     * fromJSON, so a malformed edit here makes every fromJSON call throw.
     */
    private static String getDefaultData() {
        return "[{\"code\":\"ACA\",\"legacyCode\":\"ACA.B\",\"name\":\"ACAR\"},{\"code\":\"ACM\",\"legacyCode\":\"ACM.B\",\"name\":\"ALKHAİR CAPİTAL\"},{\"code\":\"ACP\",\"legacyCode\":\"ACP.B\",\"name\":\"A1 CAPİTAL\"},{\"code\":\"ADA\",\"legacyCode\":\"ADA.B\",\"name\":\"ADABANK\"},{\"code\":\"ADB\",\"legacyCode\":\"ADB.B\",\"name\":\"ANADOLUBANK\"},{\"code\":\"ADE\",\"legacyCode\":\"ADE.B\",\"name\":\"AK PORTFOY DEG.FON\"},{\"code\":\"ADY\",\"legacyCode\":\"ADY.B\",\"name\":\"ANADOLU\"},{\"code\":\"AFN\",\"legacyCode\":\"AFN.B\",\"name\":\"ASYABANK\"},{\"code\":\"AGO\",\"legacyCode\":\"AGO.B\",\"name\":\"ATAKULE GYO\"},{\"code\":\"AKB\",\"legacyCode\":\"AKB.B\",\"name\":\"AKBANK\"},{\"code\":\"AKG\",\"legacyCode\":\"AKG.B\",\"name\":\"AKİŞ GYO\"},{\"code\":\"AKM\",\"legacyCode\":\"AKM.B\",\"name\":\"AK\"},{\"code\":\"ALK\",\"legacyCode\":\"ALK.B\",\"name\":\"ALBARAKA\"},{\"code\":\"ALM\",\"legacyCode\":\"ALM.B\",\"name\":\"ALB\"},{\"code\":\"ALN\",\"legacyCode\":\"ALN.B\",\"name\":\"ALAN\"},{\"code\":\"ALO\",\"legacyCode\":\"ALO.B\",\"name\":\"ALARKO GYO\"},{\"code\":\"AMD\",\"legacyCode\":\"AMD.B\",\"name\":\"ASYA\"},{\"code\":\"AMK\",\"legacyCode\":\"AMK.B\",\"name\":\"ALTERNATİF\"},{\"code\":\"ANC\",\"legacyCode\":\"ANC.B\",\"name\":\"ALNUS\"},{\"code\":\"ANF\",\"legacyCode\":\"ANF.B\",\"name\":\"ALTERNATİF BANK\"},{\"code\":\"AOL\",\"legacyCode\":\"AOL.B\",\"name\":\"ATAONLİNE\"},{\"code\":\"APY\",\"legacyCode\":\"APY.B\",\"name\":\"ATA PORTFOY YON.\"},{\"code\":\"ARA\",\"legacyCode\":\"ARA.B\",\"name\":\"ARAP TÜRK BANKASI\"},{\"code\":\"ARO\",\"legacyCode\":\"ARO.B\",\"name\":\"AVRASYA GYO\"},{\"code\":\"ATA\",\"legacyCode\":\"ATA.B\",\"name\":\"ATA\"},{\"code\":\"ATG\",\"legacyCode\":\"ATG.B\",\"name\":\"ATA GYO\"},{\"code\":\"ATI\",\"legacyCode\":\"ATI.B\",\"name\":\"ATIG\"},{\"code\":\"ATL\",\"legacyCode\":\"ATL.B\",\"name\":\"ATLAS YAT.ORT.\"},{\"code\":\"BAH\",\"legacyCode\":\"BAH.B\",\"name\":\"BAHAR\"},{\"code\":\"BGC\",\"legacyCode\":\"BGC.B\",\"name\":\"BGC PARTNERS\"},{\"code\":\"BMK\",\"legacyCode\":\"BMK.B\",\"name\":\"BİZİM\"},{\"code\":\"BMO\",\"legacyCode\":\"BMO.B\",\"name\":\"COSMOS YAT.ORT.\"},{\"code\":\"BSK\",\"legacyCode\":\"BSK.B\",\"name\":\"BAŞKENT\"},{\"code\":\"BUR\",\"legacyCode\":\"BUR.B\",\"name\":\"BURGAN BANK\"},{\"code\":\"CAG\",\"legacyCode\":\"CAG.B\",\"name\":\"ÇAĞRI\"},{\"code\":\"CIM\",\"legacyCode\":\"CIM.B\",\"name\":\"CİTİ\"},{\"code\":\"CIT\",\"legacyCode\":\"CIT.B\",\"name\":\"CITIBANK\"},{\"code\":\"CIY\",\"legacyCode\":\"CIY.B\",\"name\":\"CITIBANK YABANCI\"},{\"code\":\"DBI\",\"legacyCode\":\"DBI.B\",\"name\":\"DEUTSCHE BANK\"},{\"code\":\"DET\",\"legacyCode\":\"DET.B\",\"name\":\"DELTA\"},{\"code\":\"DNZ\",\"legacyCode\":\"DNZ.B\",\"name\":\"DENİZBANK\"},{\"code\":\"DSI\",\"legacyCode\":\"DSI.B\",\"name\":\"DEUTSCHE\"},{\"code\":\"DST\",\"legacyCode\":\"DST.B\",\"name\":\"DESTEK\"},{\"code\":\"DZO\",\"legacyCode\":\"DZO.B\",\"name\":\"DENİZ GYO\"},{\"code\":\"DZY\",\"legacyCode\":\"DZY.B\",\"name\":\"DENİZ\"},{\"code\":\"EFG\",\"legacyCode\":\"EFG.B\",\"name\":\"BURGAN\"},{\"code\":\"EGD\",\"legacyCode\":\"EGD.B\",\"name\":\"EGSBANK (B) DEG.FON\"},{\"code\":\"EGO\",\"legacyCode\":\"EGO.B\",\"name\":\"EGS GYO\"},{\"code\":\"EKM\",\"legacyCode\":\"EKM.B\",\"name\":\"EKSPRES\"},{\"code\":\"EKN\",\"legacyCode\":\"EKN.B\",\"name\":\"REEL KAPİTAL\"},{\"code\":\"EMO\",\"legacyCode\":\"EMO.B\",\"name\":\"EMLAK KONUT GYO\"},{\"code\":\"ESI\",\"legacyCode\":\"ESI.B\",\"name\":\"ERSTE İSTANBUL\"},{\"code\":\"ETY\",\"legacyCode\":\"ETY.B\",\"name\":\"EURO TREND YAT.ORT.\"},{\"code\":\"EUO\",\"legacyCode\":\"EUO.B\",\"name\":\"EURO YAT.ORT.\"},{\"code\":\"FBB\",\"legacyCode\":\"FBB.B\",\"name\":\"FİBABANKA\"},{\"code\":\"FIN\",\"legacyCode\":\"FIN.B\",\"name\":\"FİNANSBANK\"},{\"code\":\"FNY\",\"legacyCode\":\"FNY.B\",\"name\":\"FİNANS\"},{\"code\":\"GAO\",\"legacyCode\":\"GAO.B\",\"name\":\"GARANTİ YAT.ORT.\"},{\"code\":\"GCM\",\"legacyCode\":\"GCM.B\",\"name\":\"GCM\"},{\"code\":\"GDK\",\"legacyCode\":\"GDK.B\",\"name\":\"GEDİK\"},{\"code\":\"GIN\",\"legacyCode\":\"GIN.B\",\"name\":\"ING BANK\"},{\"code\":\"GLB\",\"legacyCode\":\"GLB.B\",\"name\":\"GLOBAL\"},{\"code\":\"GLT\",\"legacyCode\":\"GLT.B\",\"name\":\"GALATA\"},{\"code\":\"GNI\",\"legacyCode\":\"GNI.B\",\"name\":\"ING\"},{\"code\":\"GPY\",\"legacyCode\":\"GPY.B\",\"name\":\"GARANTI PORTFOY Y.\"},{\"code\":\"GRM\",\"legacyCode\":\"GRM.B\",\"name\":\"GARANTİ\"},{\"code\":\"GSB\",\"legacyCode\":\"GSB.B\",\"name\":\"GSD YATIRIM BANKASI\"},{\"code\":\"HLY\",\"legacyCode\":\"HLY.B\",\"name\":\"HALK\"},{\"code\":\"HSB\",\"legacyCode\":\"HSB.B\",\"name\":\"HSBC BANK\"},{\"code\":\"HSY\",\"legacyCode\":\"HSY.B\",\"name\":\"HSBC\"},{\"code\":\"HYA\",\"legacyCode\":\"HYA.B\",\"name\":\"HSBC BANK (YABANCI)\"},{\"code\":\"IAZ\",\"legacyCode\":\"IAZ.B\",\"name\":\"INVEST AZ\"},{\"code\":\"ICB\",\"legacyCode\":\"ICB.B\",\"name\":\"ICBC TURKEY BANK\"},{\"code\":\"IGO\",\"legacyCode\":\"IGO.B\",\"name\":\"İŞ GYO\"},{\"code\":\"IHG\",\"legacyCode\":\"IHG.B\",\"name\":\"YEŞİL GYO\"},{\"code\":\"IKN\",\"legacyCode\":\"IKN.B\",\"name\":\"IKON\"},{\"code\":\"IME\",\"legacyCode\":\"IME.B\",\"name\":\"IŞIK\"},{\"code\":\"INM\",\"legacyCode\":\"INM.B\",\"name\":\"İNTEGRAL\"},{\"code\":\"IYF\",\"legacyCode\":\"IYF.B\",\"name\":\"İNFO\"},{\"code\":\"IYM\",\"legacyCode\":\"IYM.B\",\"name\":\"İŞ\"},{\"code\":\"IYO\",\"legacyCode\":\"IYO.B\",\"name\":\"İDEALİST GYO\"},{\"code\":\"KGO\",\"legacyCode\":\"KGO.B\",\"name\":\"KİLER GYO\"},{\"code\":\"KLN\",\"legacyCode\":\"KLN.B\",\"name\":\"KALKINMA BANKASI\"},{\"code\":\"KRE\",\"legacyCode\":\"KRE.B\",\"name\":\"KARE\"},{\"code\":\"KRG\",\"legacyCode\":\"KRG.B\",\"name\":\"KÖRFEZ GYO\"},{\"code\":\"MGO\",\"legacyCode\":\"MGO.B\",\"name\":\"MARTI GYO\"},{\"code\":\"MLM\",\"legacyCode\":\"MLM.B\",\"name\":\"MERRİLL LYNCH\"},{\"code\":\"MRS\",\"legacyCode\":\"MRS.B\",\"name\":\"MARBAŞ\"},{\"code\":\"MSA\",\"legacyCode\":\"MSA.B\",\"name\":\"MEKSA\"},{\"code\":\"MSI\",\"legacyCode\":\"MSI.B\",\"name\":\"MORGAN STANLEY\"},{\"code\":\"MTY\",\"legacyCode\":\"MTY.B\",\"name\":\"METRO\"},{\"code\":\"NOR\",\"legacyCode\":\"NOR.B\",\"name\":\"NOOR\"},{\"code\":\"NTA\",\"legacyCode\":\"NTA.B\",\"name\":\"NETA\"},{\"code\":\"NUO\",\"legacyCode\":\"NUO.B\",\"name\":\"NUROL GYO\"},{\"code\":\"ODB\",\"legacyCode\":\"ODB.B\",\"name\":\"ODEA BANK\"},{\"code\":\"OGY\",\"legacyCode\":\"OGY.B\",\"name\":\"DOĞUŞ GYO\"},{\"code\":\"OMD\",\"legacyCode\":\"OMD.B\",\"name\":\"OSMANLI\"},{\"code\":\"OYA\",\"legacyCode\":\"OYA.B\",\"name\":\"OYAK\"},{\"code\":\"OYO\",\"legacyCode\":\"OYO.B\",\"name\":\"OYAK YAT.ORT.\"},{\"code\":\"PBT\",\"legacyCode\":\"PBT.B\",\"name\":\"PASHA YATIRIM BANK\"},{\"code\":\"PGO\",\"legacyCode\":\"PGO.B\",\"name\":\"PERA GYO\"},{\"code\":\"PGY\",\"legacyCode\":\"PGY.B\",\"name\":\"PANORA GYO\"},{\"code\":\"PHC\",\"legacyCode\":\"PHC.B\",\"name\":\"PHİLLİPCAPİTAL\"},{\"code\":\"PIT\",\"legacyCode\":\"PIT.B\",\"name\":\"PİRAMİT\"},{\"code\":\"PMK\",\"legacyCode\":\"PMK.B\",\"name\":\"PRİM\"},{\"code\":\"POL\",\"legacyCode\":\"POL.B\",\"name\":\"POLEN\"},{\"code\":\"REF\",\"legacyCode\":\"REF.B\",\"name\":\"REFERANS\"},{\"code\":\"REN\",\"legacyCode\":\"REN.B\",\"name\":\"RENAISSANCE CAPITAL\"},{\"code\":\"SEK\",\"legacyCode\":\"SEK.B\",\"name\":\"ŞEKERBANK\"},{\"code\":\"SEO\",\"legacyCode\":\"SEO.B\",\"name\":\"SERVET GYO\"},{\"code\":\"SGO\",\"legacyCode\":\"SGO.B\",\"name\":\"SAF GYO\"},{\"code\":\"SKY\",\"legacyCode\":\"SKY.B\",\"name\":\"ŞEKER\"},{\"code\":\"SNG\",\"legacyCode\":\"SNG.B\",\"name\":\"SİNPAŞ GYO\"},{\"code\":\"SNK\",\"legacyCode\":\"SNK.B\",\"name\":\"SANKO\"},{\"code\":\"STJ\",\"legacyCode\":\"STJ.B\",\"name\":\"STRATEJİ\"},{\"code\":\"TAC\",\"legacyCode\":\"TAC.B\",\"name\":\"TACİRLER\"},{\"code\":\"TBA\",\"legacyCode\":\"TBA.B\",\"name\":\"TURKISH BANK\"},{\"code\":\"TBN\",\"legacyCode\":\"TBN.B\",\"name\":\"TURKLAND BANK\"},{\"code\":\"TBY\",\"legacyCode\":\"TBY.B\",\"name\":\"TEB\"},{\"code\":\"TCZ\",\"legacyCode\":\"TCZ.B\",\"name\":\"ZİRAAT BANKASI\"},{\"code\":\"TGO\",\"legacyCode\":\"TGO.B\",\"name\":\"TSKB GYO\"},{\"code\":\"TIO\",\"legacyCode\":\"TIO.B\",\"name\":\"İŞ YAT.ORT.\"},{\"code\":\"TKY\",\"legacyCode\":\"TKY.B\",\"name\":\"TURKISH\"},{\"code\":\"TLM\",\"legacyCode\":\"TLM.B\",\"name\":\"ICBC TURKEY\"},{\"code\":\"TRA\",\"legacyCode\":\"TRA.B\",\"name\":\"TERA\"},{\"code\":\"TRG\",\"legacyCode\":\"TRG.B\",\"name\":\"TORUNLAR GYO\"},{\"code\":\"UBS\",\"legacyCode\":\"UBS.B\",\"name\":\"UBS\"},{\"code\":\"UNS\",\"legacyCode\":\"UNS.B\",\"name\":\"ÜNLÜ\"},{\"code\":\"VGO\",\"legacyCode\":\"VGO.B\",\"name\":\"VAKIF GYO\"},{\"code\":\"VKY\",\"legacyCode\":\"VKY.B\",\"name\":\"VAKIF\"},{\"code\":\"VNB\",\"legacyCode\":\"VNB.B\",\"name\":\"VENBEY\"},{\"code\":\"VYO\",\"legacyCode\":\"VYO.B\",\"name\":\"VAKIF YAT.ORT.\"},{\"code\":\"XEM\",\"legacyCode\":\"XEM.B\",\"name\":\"EMEKLILIK FONLARI\"},{\"code\":\"XTB\",\"legacyCode\":\"XTB.B\",\"name\":\"X TRADE BROKERS\"},{\"code\":\"XYA\",\"legacyCode\":\"XYA.B\",\"name\":\"YATIRIM FONLARI\"},{\"code\":\"YAT\",\"legacyCode\":\"YAT.B\",\"name\":\"FİNANSMAN\"},{\"code\":\"YGO\",\"legacyCode\":\"YGO.B\",\"name\":\"YENİGİMAT GYO\"},{\"code\":\"YKR\",\"legacyCode\":\"YKR.B\",\"name\":\"YAPI KREDİ\"},{\"code\":\"ZRY\",\"legacyCode\":\"ZRY.B\",\"name\":\"ZİRAAT\"}]";
    }
}
