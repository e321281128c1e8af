/*
 * Decides which of the user's my-page symbols count as real-time under the portfolio license,
 * capped at ten. A symbol qualifies when its group id is among the portal's portfolio license
 * groups. It is real-time when its key also appears in the portal's current portfolio license
 * symbol list. getRealTimeSymbols and getParameterString first append the keys of up to ten
 * qualifying symbols to that list, then read it back; isSymbolRealTime reads it without appending.
 */
package com.mirovel.android.core.modulesportal.licenses;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.configuration.model.Symbol;

import java.util.ArrayList;
import java.util.List;

public class PortfolioLicenseListHelper {

    private static  final  int PORTFOLIO_LICENSE_COUNT = 10;
    private UserProperty userProperty;
    private PortalProperty portalProperty;

    protected PortfolioLicenseListHelper(PortalProperty portalProperty, UserProperty userProperty){
        this.portalProperty = portalProperty;
        this.userProperty = userProperty;
    }

    public static PortfolioLicenseListHelper create(){
        DaggerPortfolioLicenseListHelperComponent.Builder builder = DaggerPortfolioLicenseListHelperComponent.builder();
        builder.mirovelCoreModule(MirovelCore.module());
        return builder.build().portfolioLicenseListHelper();
    }

    /**
     * Only the first ten qualifying symbols in my-page order are counted, whether or not their key
     * was already present. A missing key is appended to the list returned by
     * getCurrentPortfolioLicenseSymbols, and nothing here removes keys left by earlier calls.
     */
    private void updateMyPageSymbols(){
        List<Symbol> lstSymbol= userProperty.getUserMyPage().getAsList();
        boolean isAdded=false;
        int added = 0;
        for (int j=0;j<lstSymbol.size();j++){
            Symbol symbol = lstSymbol.get(j);
            if (isSymbolDependsOnPortfolioLicense(symbol)&& added < PORTFOLIO_LICENSE_COUNT) {
                String m_Key = getSymbolKey(symbol);
                int i = 0;
                while (i < portalProperty.getCurrentPortfolioLicenseSymbols().size()) {
                    if (m_Key.equals(portalProperty.getCurrentPortfolioLicenseSymbols().get(i))) {
                        isAdded = true;
                        break;
                    } else {
                        i++;
                    }
                }
                if (!isAdded) {
                    portalProperty.getCurrentPortfolioLicenseSymbols().add(m_Key);
                }
                // Reset so the search for the next symbol starts without a match.
                isAdded=false;
                added++;
            }
        }
    }

    /**
     * False for a null symbol or when the portal has no group list.
     */
    public boolean isSymbolDependsOnPortfolioLicense(Symbol symbol){
        return  symbol != null && portalProperty.getPortfolioLicenseGroups() != null && portalProperty.getPortfolioLicenseGroups().contains(symbol.getGroupId());
    }

    private boolean isSymbolInRealTimeList(Symbol symbol) {
        // Only the first twenty entries are searched, so a key appended after position twenty is
        // never found.
        for (int i = 0; i < portalProperty.getCurrentPortfolioLicenseSymbols().size()&&i< PORTFOLIO_LICENSE_COUNT *2; i++) {
            if (getSymbolKey(symbol).equals(portalProperty.getCurrentPortfolioLicenseSymbols().get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only if the symbol's key matches one of the first ten my-page symbols that both
     * qualify and are already in the list. Unlike the two getters, it does not append keys first.
     */
    public boolean isSymbolRealTime(Symbol symbol) {
        int j=0;
        List<Symbol> lstSymbol = userProperty.getUserMyPage().getAsList();
        for (int i = 0; i < lstSymbol.size()&&j < PORTFOLIO_LICENSE_COUNT; i++) {
            Symbol m_S = lstSymbol.get(i);
            if (isSymbolDependsOnPortfolioLicense(m_S)&&isSymbolInRealTimeList(m_S)) {
                if(getSymbolKey(symbol).equals(getSymbolKey(m_S))){
                    return  true;
                }
                j++;
            }
        }
        return  false;
    }

    private String getSymbolKey(Symbol symbol) {
        // For group id G and mobile code X the key is "G|X".
        return  symbol.getGroupId() + "|" + symbol.getMobileCode();
    }

    public String getParameterString(){
        updateMyPageSymbols();
        StringBuilder sb = new StringBuilder();
        List<Symbol> lstRealTimeSymbols = getRealTimeSymbols();
        // Joins the mobile codes with "~": codes A, B and C give "A~B~C", a single code gives just
        // that code, and no symbols give an empty string.
        for (int i = 0; i < lstRealTimeSymbols.size(); i++) {
                sb.append(lstRealTimeSymbols.get(i).getMobileCode());
                if(i!=lstRealTimeSymbols.size()-1) sb.append("~");
        }
        return sb.toString();
    }

    public List<Symbol> getRealTimeSymbols(){
        updateMyPageSymbols();
        List<Symbol> realTimeSymbols = new ArrayList<Symbol>();
        List<Symbol> currentPortfolioSymbols=userProperty.getUserMyPage().getAsList();
        for (Symbol currentSymbol:currentPortfolioSymbols){
            if(isSymbolDependsOnPortfolioLicense(currentSymbol) && isSymbolInRealTimeList(currentSymbol)){
                realTimeSymbols.add(currentSymbol);
                if(realTimeSymbols.size()>=PORTFOLIO_LICENSE_COUNT) break;
            }
        }
        return realTimeSymbols;
    }

}
