/*
 * Lists every field that can be placed on the self display. Each entry carries a z-order value, a
 * description for pickers, a numeric tag used in saved keys, and flags for organization-only and
 * RCC-only items. Three lookups rely on declaration order: getIdx, fromInt and getItemsTodos all
 * use the ordinal, so inserting or reordering constants shifts what those indexes mean. The tag
 * lookup goes through iTag instead and is unaffected by position. fromInt never returns null and
 * falls back to the main hodometer, while the tag lookup returns null when no tag matches.
 */
package br.com.talverel.SelfDisplay;

public enum EnumCampos {
    // NOTA: Os itens (ORG) são exclusivos da organização
    CTE_CAMPO_ROADBOOK(false, 55000, "Road Book Digital", 3, false),
    CTE_CAMPO_TULIPA_GRANDEx(false, 120, "Tulipa Isolada", 21, false),
    CTE_CAMPO_HODOMETRO(false, 70, "Hodômetro Principal", 1, false),
    CTE_CAMPO_HODOMETRO_ACUMULADO(false, 75, "Hodômetro Acumulado", 32, false),
    CTE_CAMPO_TNAV(false, 90, "TNav (atrasado/adiantado)", 2, false),
    CTE_CAMPO_TNAV_GRAFICOx(false, 100, "TNav Barra Gráfica", 10, false),
    CTE_CAMPO_VEL_INST(false, 80, "Vel. Instantânea", 4, false),
    CTE_CAMPO_VELOS_IMAGENS(false, 130, "Velocidades Imagens", 19, false),
    CTE_CAMPO_MEDIA_TRC_ATUAL(false, 140, "Média Trecho Atual", 5, false),
    CTE_CAMPO_MEDIA_TRC_PROXIMOx(false, 150, "Média Próximo Trecho", 6, false),
    CTE_CAMPO_KM_REGR_PROX_TRC(false, 160, "Km Regr. Prox. Trecho", 7, false),
    CTE_CAMPO_KM_REGR_PROX_REF(false, 170, "Km Regr. Prox. Referência", 8, false),
    CTE_CAMPO_COMBO_KM_REGR_PROX_REF_MARCACAOx(false, 175, "Combo (Km Regr+Marcação+Barra)", 47, false),
    CTE_CAMPO_KM_REGR_PROX_REF_BARRA(false, 1600, "Km Regr. Prox. Ref. - Barra Gráfica", 43, false),

    CTE_CAMPO_KM_FINAL_DO_TRC(false, 180, "Km Final do Trecho", 23, false),
    CTE_CAMPO_KM_COMPARADO_VEICULOx(false, 190, "Km Comparado - Veiculo", 26, false),
    CTE_CAMPO_KM_COMPARADO_IDEAL(false, 195, "Km Comparado - Ideal", 35, false),
    CTE_CAMPO_HODOMETRO_DA_REF_DA_VEZ(false, 1500, "Km da Referência da Vez", 42, false),
    CTE_CAMPO_K_NAV(false, 198, "KNav (Adian/Atras em metros)", 36, false),
    CTE_CAMPO_CRONOMETRO(false, 200, "Cronômetro", 14, false),
    CTE_CAMPO_RELOGIO(false, 210, "Relógio (Hora do Dia)", 15, false),

    CTE_CAMPO_TMP_REGR_FINAL_TRCx(false, 230, "Tmp Regressivo Prox. Trecho", 25, false),
    CTE_CAMPO_TMP_REGR_PROX_REF(false, 235, "Tmp Regressivo Prox. Ref.", 44, false),

    CTE_CAMPO_TIPO_NUMTRECHO(false, 220, "Tipo e Número Trecho", 16, false),

    CTE_CAMPO_ICON_DIRECAO(false, 250, "Marcaçao Piscante", 45, false),

    CTE_CAMPO_GRUPO_DASH_A(false, 270, "Grupo Visual - A", 29, false),
    CTE_CAMPO_GRUPO_DASH_B(false, 280, "Grupo Visual - B", 30, false),
    CTE_CAMPO_GRUPO_DASH_C(false, 290, "Grupo Visual - C", 31, false),

    CTE_CAMPO_GPS_SINAL(false, 230, "GPS Nivel de Sinal", 20, false),
    CTE_CAMPO_BATERIA_ICONE(false, 240, "Bateria Nivel de Carga", 17, false),

    CTE_CAMPO_BLUE_STATUS_BLACKBOX_B(false, 250, "SensorBlue Status Bluetooth", 27, false),
    CTE_CAMPO_BLUE_STATUS_DROIDPILOTO_Ax(false, 260, "DroidPiloto A Status Bluetooth", 28, false),
    CTE_CAMPO_BLUE_STATUS_DROIDPILOTO_B(false, 265, "DroidPiloto B Status Bluetooth", 54, false),

    CTE_CAMPO_BOTAO_LAP_COMUM(false, 60, "Botão [ LAP COMUM ]", 49, false),
    CTE_CAMPO_BOTAO_LAP_MKM(false, 65, "Botão [ LAP MKM ] (com sugestão)", 9, false),
    CTE_CAMPO_BOTAO_AUTO_LAP(false, 55, "Botão [ AUTO-LAP ]", 34, false),
    CTE_CAMPO_BOTAO_ZERAR_KM_CLICK(false, 1500, "Botão [ Zerar Hodom ] (Click)", 46, false),
    CTE_CAMPO_BOTAO_ZERAR_KM_LONG(false, 1800, "Botão [ Zerar Hodom ] (aperta e segura)", 48, false),

    CTE_CAMPO_BOTAO_MAIS(false, 50, "Botão Incrementa ( + )", 11, false),
    CTE_CAMPO_BOTAO_MENOS(false, 40, "Botão Decrementa ( - )", 12, false),
    CTE_CAMPO_BOTAO_2NDF(false, 30, "Botão [ Droid Menu ]", 13, false),

    CTE_CAMPO_BOTAO_PORC_Wx(false, 20, "Botão [ W FINO (%W) ]", 22, false),
    CTE_CAMPO_BOTAO_AUTO_W(false, 15, "Botão [ W Magico ]", 33, false),
    CTE_CAMPO_BOTAO_KM_REGRESSIVOx(false, 10, "Botão [ Km Regressivo ]", 24, false),

    CTE_CAMPO_MENU_NAVEGACAO(false, 1075, "Botão [ Menu Navegação ]", 53, false),
    CTE_CAMPO_MENU_PERSONALIZADOx(false, 1000, "Botão [ Menu Personalizado ]", 50, false),
    CTE_CAMPO_MENU_AUXILIAR(false, 1025, "Botão [ Menu Auxiliar ]", 51, false),
    CTE_CAMPO_MENU_FLUTUANTE(false, 1050, "Botão [ Menu Flutuante ]", 52, false),

    CTE_CAMPO_DA_VEZ_LINHA_1(false, 1100, "Botão [ Ref da Vez - Linha 1 ]", 38, false),
    CTE_CAMPO_DA_VEZ_LINHA_2(false, 1200, "Botão [ Ref da Vez - Linha 2 ]", 39, false),
    CTE_CAMPO_DA_VEZ_LINHA_3(false, 1300, "Botão [ Ref da Vez - Linha 3 ]", 40, false),
    CTE_CAMPO_DA_VEZ_MUDAx(false, 1400, "Botão [ Ref da Vez Mudar Linha ]", 41, false),

    // org ---- org ---- org ---- org ---- org ---- org ---- org ---- org ---- org ---- org ---- org ---- org ---- org ---- org ---- org ---- org ---- org ----
    CTE_CAMPO_ORG_ROAD_BOO_EDITAVELx(false, 50000, "(ORG) Road Book Editável", 10001, true),
    CTE_CAMPO_ORG_LIB_TULIPAS(false, 501000, "(ORG) Biblioteca de Tulipas", 10002, true),
    CTE_CAMPO_ORG_BOTAO_CAPTURA_REFx(false, 502000, "(ORG) Botão Cria Referência (REF+)", 10003, true),
    CTE_CAMPO_ORG_BOTAO_CAPTURA_PC(false, 503000, "(ORG) Botão Cria PC (PC+)", 10004, true),
    CTE_CAMPO_ORG_BOTAO_CAPTURA_PMMx(false, 50900, "(ORG) Botão Cria PMM (PMM+)", 10010, true),
    CTE_CAMPO_ORG_LAP_CONFERENCIAx(false, 52000, "(ORG) Botão LAP Conferência", 10012, true),
    CTE_CAMPO_ORG_FILTRO_SENTIDO(false, 504000, "(ORG) Filtro sentido da Tulipa", 10005, true),
    CTE_CAMPO_ORG_FILTRO_TIPO_TULIPA(false, 505000, "(ORG) Filtro tipo (formato) da Tulipa", 10006, true),
    CTE_CAMPO_ORG_MICROFONEx(false, 50600, "(ORG) Botão Microfone", 10007, true),
    CTE_CAMPO_ORG_BOTAO_CAMERAx(false, 50700, "(ORG) Botão Dispara Foto (obsoleto)", 10008, true),
    CTE_CAMPO_ORG_CAMERA_PREVIEWx(false, 50800, "(ORG) Imagem da Câmera (obsoleto)", 10009, true),
    CTE_CAMPO_ORG_VEL_MEDIA_MEDIDA(false, 52000, "(ORG) Velocidade Média Medida", 10011, true),
    CTE_CAMPO_ORG_KM_REEGRESSIVO_PROX_PC(false, 53000, "(ORG) Km Regressivo prox. PC", 10013, true),
    CTE_CAMPO_ORG_ERRO_KM_CONFERENCIA(false, 54000, "(ORG) Erro Hodom Planilha x Atual", 10014, true),
    CTE_CAMPO_ORG_KM_LEVANTAMENTO(false, 55000, "(ORG) Hodom Planilha", 10015, true);


    private final String strItemDescricao;
    private final boolean bExclusivoOrg;
    private final boolean bExclusivoRcc;
    private final int iTag;
    private final int iOrdemZ;

    /**
     * The parameter order (RCC flag, z-order, description, tag, org flag) differs from the field
     * order. Each constant must list its values in this constructor order, or two same-typed
     * values, such as the int z-order and the int tag, end up swapped without any compile error.
     */
    EnumCampos(boolean bExclusivoRcc, int iOrdemZ, String strItemDescricao, int iTag, boolean bExclusivoOrg) {
        this.strItemDescricao = strItemDescricao;
        this.iTag = iTag;
        this.iOrdemZ = iOrdemZ;
        this.bExclusivoOrg = bExclusivoOrg;
        this.bExclusivoRcc = bExclusivoRcc;
    }

    public static final String CTE_NOME = "EnumCampos";
    /**
     * Fallback that fromInt returns for an index that matches no constant.
     */
    public static final EnumCampos CTE_VALOR_SEGURANCA = CTE_CAMPO_HODOMETRO;

    // item usado só no RCC
    public boolean isbExclusivoRcc() {
        return bExclusivoRcc;
    }

    // item só da organização
    public boolean isbExclusivoOrg() {
        return bExclusivoOrg;
    }

    /**
     * Returns the z-order given at declaration. Several entries share a value, such as 230, 250,
     * 1500, 52000 and 55000, so sorting by it leaves ties in an order the values alone don't
     * settle.
     */
    public int getiOrdemZx() {
        return iOrdemZ;
    }

    public int getiTag() {
        return iTag;
    }

    public String getItemDescricao() {
        return strItemDescricao;
    }

    // -------------------------------------------------
    // DEVOLVE AS DESCRICOES DE TODOS OS ENUM QUE EXISTEM
    public static CharSequence[] getItemsTodos() {
        // The array is sized to the constant count and filled by ordinal, so position i holds the
        // description of the i-th declared constant. This matches getIdx and fromInt, and a
        // selection index from a picker can therefore be passed straight to fromInt.
        CharSequence[] EnumCampoListTODAS = new String[EnumCampos.values().length];
        for (EnumCampos enumValor : EnumCampos.values()) {
            EnumCampoListTODAS[enumValor.ordinal()] = enumValor.getItemDescricao();
        }
        return EnumCampoListTODAS;
    }

    // ---------------------------------------------------------------------------------
    // idx = ORDEM DE DECLARACAO
    public int getIdx() {
        // The index is the declaration position, not the tag: CTE_CAMPO_ROADBOOK is 0,
        // CTE_CAMPO_TULIPA_GRANDEx is 1 and CTE_CAMPO_HODOMETRO is 2.
        return this.ordinal();
    }

    /**
     * A linear scan in declaration order that returns the first constant whose tag equals the
     * argument. For example, 3 gives CTE_CAMPO_ROADBOOK. An unknown tag such as 18 gives null, so
     * the caller has to check the result.
     */
    public static EnumCampos fromTag_NullSeNaoAcha(int tag) {
        for (EnumCampos enumVal : EnumCampos.values()) {
            if (enumVal.getiTag() == tag)
                return enumVal;
        }
        return null;
    }

    /**
     * A linear scan by ordinal. fromInt(2) gives CTE_CAMPO_HODOMETRO. Any value outside 0 to
     * count-1, including negatives, also gives CTE_CAMPO_HODOMETRO through CTE_VALOR_SEGURANCA
     * instead of failing.
     */
    public static EnumCampos fromInt(int x) {
        for (EnumCampos enumVal : EnumCampos.values()) {
            if (enumVal.ordinal() == x)
                return enumVal;
        }
        return CTE_VALOR_SEGURANCA;
    }
}
