/*
 * Builds the byte packets sent over the link held by a BlueController, frames them, writes them
 * out, and turns sent or received packets into readable labels for logs. The public senders
 * assemble a short payload whose first byte is a command code. They then pass it to one of the
 * framing wrappers, which differ only in their two start bytes and in whether the checksum has one
 * added. Every wrapper ends in TxPacoteViaBT_Nao_Chamar_direto, which makes a single writeToBT
 * call. Every sending method is static synchronized on the class, so sends made through this class
 * never run at the same time, and nested calls re-enter the same lock. The two ToString methods
 * share no state with the senders and only read the arrays given to them.
 */
package br.com.talverel.libBlue;

import br.com.talverel.libBlueOutros.EnumTipoDevice;
import br.com.talverel.libLog.Lg;
import br.com.talverel.packFormatacoes.FormatacoesUtils;
import br.com.talverel.packUtilsTotem.StringUtilTotem;
import br.com.talverel.packUtilsTotem.UnsignedUtils;

 // montagem, envio e descricao dos pacotes trocados via blue
 public class BlueTx {

	 public static final byte BOT_AUX = -14;
	 public static final byte BOT_AUX2 = -13;
	 public static final byte BOT_DEC = -15;
	 public static final byte BOT_INC = -16;
	 public static final byte BOT_NONE = 0;
	 public static final byte BOT_PANICO = -12;
	 /**
	  * Command codes sent as the first payload byte. In a frame that byte sits at index 3, which
	  * is where PackToK22ToString reads it.
	  */
	 public static final byte BT_TO_K22_COM_AUTO_TESTE_COMANDS = 115;
	 public static final byte BT_TO_K22_COM_CLK_COMANDS = 105;
	 public static final byte BT_TO_K22_COM_DEBUG_TESTE = 112;
	 public static final byte BT_TO_K22_COM_RF_MODULE_COMANDS = 116;
	 public static final byte BT_TO_K22_PANE_ALERTA_RECEBIDO = 114;
	 public static final byte BT_TO_K22_SESSAO_ID_POS_CONECTx = 113;
	 public static final byte COM_CUBEBOX_ACK = -78;
	 public static final byte COM_CUBEBOX_PACK_FTP_CABECALHO = -67;
	 public static final byte COM_CUBEBOX_PACK_FTP_PACK = -66;
	 /**
	  * Checksum mode flags for TxPacoteViaBT_Nao_Chamar_direto. True adds one to the XOR before it
	  * is stored, and false sends the plain XOR. The K22 and MPC paths pass true, and the
	  * Android-to-Android path passes false.
	  */
	 private static final boolean CTE_CHECK_TIPO_ANDROID_TO_K22_TRUE = true;
	 private static final boolean CTE_CHECK_TIPO_K22_TO_ANDROID_FALSE = false;
	 private static final boolean CTE_CHECK_TIPO_MPC_XOR_MAIS_HUM = true;
	 public static final byte CTE_COMMAND_BT_TO_K22_COM_VERSAO_REQUEST = 87;
	 public static final byte CTE_COMMAND_DROID_TO_COMMAND_BUSCA_COLETA = -45;
	 public static final byte CTE_COMMAND_DROID_TO_DROID_DADOS = 102;
	 public static final byte CTE_COMMAND_DROID_TO_MPC_COMMAND_MSG = -46;
	 public static final byte CTE_COMMAND_DROID_TO_MPC_COMMAND_POLAR_BIPAR = -47;
	 /**
	  * Holds 113, the same value as BT_TO_K22_SESSAO_ID_POS_CONECTx, and the next constant holds
	  * 112, the same as BT_TO_K22_COM_DEBUG_TESTE. PackToK22ToString therefore labels packets with
	  * these codes by the BT_TO_K22 names.
	  */
	 public static final byte CTE_COMMAND_DROID_TO_NOTE_CRONONOW_REG_STATUSx = 113;
	 public static final byte CTE_COMMAND_DROID_TO_NOTE_CRONONOW_REG_TEMPO = 112;
	 public static final byte CTE_COMMAND_DROID_TO_ULTRASEG_BOTOES = -128;
	 public static final byte CTE_COMMAND_TO_K22_BLUE_ALIVEx = 89;
	 public static final byte CTE_COMMAND_TO_K22_SNS_AJUSTES = 103;
	 public static final byte CTE_DUMMY_DADOS_ALIVE = 65;
	 public static final byte CTE_DUMMY_POS_PACOTE = 50;
	 public static final byte CTE_ERRO_1_PACOTE_PAINEL_ERRADO = 1;
	 public static final byte CTE_ERRO_2_PACOTE_SUPER_CAP = 2;
	 public static final byte CTE_ERRO_3_PACOTE_CONTADOR = 3;
	 public static final int CTE_FTP_CABEC_INDICE_EMULADO = 5555;
	 public static final int CTE_INDICE_DUMMY_VALE_QUALQUER_UM = -1;
	 public static final byte CTE_MOTIVO_DEU_SEC_ADIANTADO = 8;
	 public static final byte CTE_MOTIVO_DEU_SEC_EXATO = 4;
	 public static final byte CTE_MOTIVO_NONE_INDEFINIDO = 0;
	 public static final byte CTE_MOTIVO_PULSO = 3;
	 public static final byte CTE_MOTIVO_TMR_10HZ = 2;
	 public static final byte CTE_MOTIVO_TMR_8HZ = 1;
	 public static final byte CTE_MOTIVO_TX_HORA_FORCADOx = 5;
	 public static final byte CTE_MOTIVO_TX_PARADO_FORCADO = 6;
	 public static final byte CTE_MOTIVO_TX_PING = 7;
	 public static final byte CTE_NANOBOX_COM0_DESLIGAx = 37;
	 public static final byte CTE_NANOBOX_COM0_ESP32_OTA_WIFI = 35;
	 public static final byte CTE_ORIGEM_SUB_COM_RTC_CAPT_OFF = 11;
	 public static final byte CTE_ORIGEM_SUB_COM_RTC_CAPT_ON = 10;
	 public static final byte CTE_ORIGEM_SUB_COM_RTC_GET_AGING = 3;
	 public static final byte CTE_ORIGEM_SUB_COM_RTC_GET_CAPTURA_STATUS = 1;
	 public static final byte CTE_ORIGEM_SUB_COM_RTC_INTERRUPCAO_CAPT = 2;
	 public static final byte CTE_ORIGEM_SUB_COM_RTC_POS_CONECT = 6;
	 public static final byte CTE_ORIGEM_SUB_COM_RTC_POS_INIT_CLOCK = 5;
	 public static final byte CTE_ORIGEM_SUB_COM_RTC_POS_SETAR_AGING = 4;
	 public static final byte CTE_ORIGEM_SUB_COM_RTC_SYNC_CANCEL = 8;
	 public static final byte CTE_ORIGEM_SUB_COM_RTC_SYNC_LIGOU = 7;
	 public static final byte CTE_ORIGEM_SUB_COM_RTC_SYNC_TOMOU_PULSO = 9;
	 public static final byte CTE_PIC_HLVD_BAIXA_VOLTAGEM_DIRETOx = 1;
	 public static final byte CTE_PIC_HLVD_BAIXA_VOLTAGEM_PERSISTENT = 2;
	 public static final byte CTE_PIC_HLVD_INDEFINIDO = 0;
	 public static final byte CTE_RESET_CPU_BROWN_OUT = 4;
	 public static final byte CTE_RESET_CPU_FALHA_DISCOVERYx = 5;
	 public static final byte CTE_RESET_CPU_INDEFINIDO = 0;
	 public static final byte CTE_RESET_CPU_LIMPADO = 6;
	 public static final byte CTE_RESET_CPU_POWERDOWN = 1;
	 public static final byte CTE_RESET_CPU_RESET_PIN_EXTERNOx = 7;
	 public static final byte CTE_RESET_CPU_RESET_POR_SOFT = 3;
	 public static final byte CTE_RESET_CPU_WDT = 2;
	 public static final byte CTE_RESET_CPU_WDT_FALSO_POWER_DOWN = 8;
	 public static final byte CTE_RESET_MODULO_BLUE_FALHA_ALIVE = 2;
	 public static final byte CTE_RESET_MODULO_BLUE_INDEFINIDO = 0;
	 public static final byte CTE_RESET_MODULO_BLUE_LIMPADO = 1;
	 public static final byte CTE_RESET_MODULO_BLUE_PONTE = 4;
	 public static final byte CTE_RESET_MODULO_BLUE_POR_CAUSA_BROWNOUT = 5;
	 public static final byte CTE_RESET_MODULO_BLUE_POR_CAUSA_PWRDOWN = 6;
	 public static final byte CTE_RESET_MODULO_BLUE_SLEEP = 3;
	 /**
	  * Start-byte pairs written at frame indexes 0 and 1. Each framing wrapper picks one pair: the
	  * MPC pair, or the pair shared by K22 receive and the Android slave path.
	  */
	 private static final byte CTE_STXA_FROM_ANDROID_TO_MPC = 75;
	 private static final byte CTE_STXA_FROM_K22_or_FROM_ANDROID_SLAVE = 65;
	 private static final byte CTE_STXB_FROM_ANDROID_TO_MPC = 69;
	 private static final byte CTE_STXB_FROM_K22_or_FROM_ANDROID_SLAVE = 66;
	 /**
	  * Sensor-adjust subcommands. MontaPacoteComandoSensorBlue places them at payload index 4, and
	  * PackToK22ToString reads them back at frame index 7.
	  */
	 public static final byte CTE_SUB_COM_BT_TO_K22_APLICAR_DELTA = -13;
	 public static final byte CTE_SUB_COM_BT_TO_K22_CORRIGIRx = -93;
	 public static final byte CTE_SUB_COM_BT_TO_K22_ENTRA_MODO = 65;
	 public static final byte CTE_SUB_COM_BT_TO_K22_GET_W_CONFIG = -14;
	 public static final byte CTE_SUB_COM_BT_TO_K22_PINGx = -87;
	 public static final byte CTE_SUB_COM_BT_TO_K22_SETAR_QUAL_SENSOR_ACHO_QUE_NAOUSA = -12;
	 public static final byte CTE_SUB_COM_BT_TO_K22_SETA_CONFIGx = -15;
	 public static final byte CTE_SUB_COM_BT_TO_K22_SETA_W_E_SNS_ATIVO = -34;
	 public static final byte CTE_SUB_COM_BT_TO_K22_TOTEXIT_GERAL = -33;
	 public static final byte CTE_ULTRASEG_BOTAO_AUX = 1;
	 public static final byte CTE_ULTRASEG_BOTAO_DEC = 0;
	 public static final byte CTE_ULTRASEG_BOTAO_INC = 2;
	 public static final byte CTE_ULTRASEG_BOTAO_PEDE_ULTRA = 3;
	 public static final byte CTE_VALUE_SETA_NS_COM_RESET = 51;
	 public static final byte CTE_VALUE_SETA_NS_SEM_RESET = 0;
	 public static final byte ESP32_TO_BT_SUB_ULTRASEG_PACOTE_VEL = 1;
	 public static final byte ESP32_TO_BT_ULTRASEG_COMANDOS = -65;
	 public static final byte FROM_K22_TO_BT_ULTRASOM = -75;
	 public static final byte K22_TO_BT_PANES_ALERTAS = -69;
	 public static final byte K22_TO_BT_RFID_HEX_MAIS_TIPO = -83;
	 public static final byte K22_TO_BT_RF_COMANDOS = -67;
	 public static final byte K22_TO_BT_SNS_COMANDOS_AUTO_TESTEx = -68;
	 public static final byte K22_TO_BT_SNS_COMANDOS_GERAIS = -80;
	 public static final byte K22_TO_BT_SNS_KM_NANO_BOX = -15;
	 public static final byte K22_TO_BT_SNS_KM_NANO_BOX_GPS = -13;
	 public static final byte K22_TO_BT_SNS_KM_SYNC_DEU_SEC_ADIANTADO = -71;
	 public static final byte K22_TO_BT_SNS_KM_SYNC_DEU_SEC_EXATO = -72;
	 public static final byte K22_TO_BT_SNS_KMx = -76;
	 /**
	  * Subcommand codes carried in byte 1 of a K22_TO_BT_SNS_COMANDOS_GERAIS packet.
	  * PackFromBlueBoxToString appends their names to its label.
	  */
	 public static final byte K22_TO_BT_SUBCOMANDO_AUTO_TESTE_CAPTURA_SNS = 17;
	 public static final byte K22_TO_BT_SUBCOMANDO_AVISO_ERRO = 23;
	 public static final byte K22_TO_BT_SUBCOMANDO_AVISO_RESET_PWRUP_OU_BOR = 34;
	 public static final byte K22_TO_BT_SUBCOMANDO_RESP_APLICAR_DELTA = 36;
	 public static final byte K22_TO_BT_SUBCOMANDO_RESP_CORRIGIR_KM = 29;
	 public static final byte K22_TO_BT_SUBCOMANDO_RESP_ENTRA_MODO = 32;
	 public static final byte K22_TO_BT_SUBCOMANDO_RESP_GET_CONFIG_W = 19;
	 public static final byte K22_TO_BT_SUBCOMANDO_RESP_SETA_W = 28;
	 public static final byte K22_TO_BT_SUBCOMANDO_RESP_TOTEXIT_GERAL = 33;
	 public static final byte K22_TO_BT_SUB_RF_PACOTE_BASICO = 34;
	 public static final byte K22_TO_BT_TMP_CAPT_CENT = -74;
	 public static final byte K22_TO_BT_VERSAO_TIPO_HARD_RESP_DROIDx = -93;
	 public static final byte MPC_K22_TO_BT_TABLET_AVISO_ERRO = -22;
	 public static final byte MPC_K22_TO_BT_TABLET_REGISTRODETEMPO_COM_REFRESH = -23;
	 public static final byte MPC_K22_TO_BT_TABLET_REGISTRODETEMPO_SEM_REFRESH = -21;
	 public static final byte MPC_K22_TO_BT_TABLET_STATUS = -24;
	 public static final byte NOTE_CRONONOW_TO_BT_TABLET_PEDE_FAIXA = -19;
	 public static final byte NOTE_CRONONOW_TO_BT_TABLET_PING = -20;
	 public static final byte NOTE_CRONONOW_TO_BT_TABLET_TX_TEMPO = -17;
	 public static final byte RX_COMMAND_BOTOEIRA_EVO_LINK = -94;
	 public static final byte RX_COMMAND_BOTOEIRA_NANOBOX = -14;
	 public static final byte RX_COMMAND_BOTOEIRA_SENSORBLUE = -77;
	 public static final byte RX_FROM_EVO_COMMAND = -91;
	 public static final byte RX_FROM_EVO_COMMAND_PING_A = 58;
	 public static final byte RX_FROM_EVO_COMMAND_PING_B = 59;
	 public static final byte RX_FROM_EVO_COMMAND_RET_KM = 61;
	 public static final byte RX_FROM_EVO_COMMAND_TESTE = 60;
	 public static final byte RX_FROM_EVO_COMMAND_TRC_ACK = 62;
	 public static final byte RX_FROM_EVO_LISTA_TRC_RX = 63;
	 public static final byte RX_FROM_K22_IR_SENSOR_PRESENCA = -88;
	 public static final byte RX_FROM_K22_IR_TRIGGER = -85;
	 public static final byte RX_FROM_K22_LEITOR_BARRA = -86;
	 public static final byte RX_FROM_K22_LEITOR_RFID = -87;
	 public static final byte RX_FROM_K22_LEITOR_RFID_HEX = -84;
	 public static final byte RX_FROM_K22_LOOP_BACK = -90;
	 public static final byte RX_FROM_K22_LOOP_BACK_FIM = -89;
	 public static final byte RX_FROM_K22_PACKEVO_VIA_EVOLINK = -95;
	 public static final byte RX_FROM_K22_PACKEVO_VIA_SENSORBLUE = -79;
	 public static final byte RX_FROM_K22_PACOTE_DEBUG = -92;
	 /**
	  * Start bytes for frames to the K22, used by TxPacoteMasterToK22x.
	  * TxPacoteAndroidToNoteCronoNow goes through that method, so it uses them as well.
	  */
	 private static final byte STXA_TX_TO_K22x = 65;
	 private static final byte STXB_TX_TO_K22x = 75;
	 public static final byte SUB_COM_AUTOTESTE_SETA_NS = 1;
	 public static final byte SUB_COM_AUTOTESTE_TESTA_HODOM = 2;
	 public static final byte SUB_COM_RF_MODULE_DROID_TO_BT_PACK = 51;
	 public static final byte SUB_COM_RTC_CANCELA_SYNC_E_CAPT_PULSO_OBSOLETO = 4;
	 public static final byte SUB_COM_RTC_CAPTURA_OFF_OBSOLETO = 2;
	 public static final byte SUB_COM_RTC_CAPTURA_ON_OBSOLETO = 1;
	 /**
	  * Clock subcommands, read at frame index 7 when index 3 holds BT_TO_K22_COM_CLK_COMANDS.
	  */
	 public static final byte SUB_COM_RTC_DEC_50MS = 10;
	 public static final byte SUB_COM_RTC_GET_AGING = 8;
	 public static final byte SUB_COM_RTC_GET_CAPTURA_STATUS = 6;
	 public static final byte SUB_COM_RTC_INC_50MS = 9;
	 public static final byte SUB_COM_RTC_SETA_AGINGx = 5;
	 public static final byte SUB_COM_RTC_SETA_DELAY_ANDROID_OBSOLETO = 11;
	 public static final byte SUB_COM_RTC_SETA_HORAx = 7;
	 public static final byte SUB_COM_RTC_SYNC_ON_OBSOLETO = 3;
	 public static final byte SUB_COM_RTC_SYNC_ON_OFF_OU_CAPT_ON_OFF = 12;

	 // devolve descricao do pacote enviado ao K22
	 public static String PackToK22ToString(boolean bBlueVivo, byte[] barToServer) {

		 String from = "";

		 // Only null and empty arrays are screened here. Callers pass a complete frame as built by
		 // TxPacoteViaBT_Nao_Chamar_direto, with the command at index 3. Sensor-adjust and clock
		 // frames need at least eight bytes, because their subcommand is read at index 7.
		 if ((barToServer == null) || (barToServer.length == 0)) {
			 return "falha Pack Tx";
		 }

		 switch (barToServer[3]) {

		 case CTE_COMMAND_TO_K22_BLUE_ALIVEx:
			 // An alive packet gets its label only when bBlueVivo is true. Otherwise the
			 // description of an alive packet is the empty string.
			 if (bBlueVivo) {
				 from = "CTE_COMMAND_TO_K22_BLUE_ALIVE   ";
			 }
			 break;

		 case BlueTx.CTE_NANOBOX_COM0_DESLIGAx:
			 from = "CTE_NANOBOX_COM0_DESLIGA          ";
			 break;

		 // The OTA command and every code not listed in this switch leave the main label empty.
		 case BlueTx.CTE_NANOBOX_COM0_ESP32_OTA_WIFI:
			 break;

		 case BlueTx.CTE_COMMAND_BT_TO_K22_COM_VERSAO_REQUEST:
			 from = "CTE_COMMAND_BT_TO_K22_COM_VERSAO_REQUEST ";
			 break;

		 case BlueTx.BT_TO_K22_COM_AUTO_TESTE_COMANDS:
			 from = "BT_TO_K22_COM_AUTO_TESTE_COMANDS       ";
			 break;

		 case BlueTx.BT_TO_K22_PANE_ALERTA_RECEBIDO:
			 from = "BT_TO_K22_PANE_ALERTA_RECEBIDO       ";
			 break;

		 case BlueTx.BT_TO_K22_SESSAO_ID_POS_CONECTx:
			 from = "BT_TO_K22_SESSAO_ID_POS_CONECT       ";
			 break;

		 case BlueTx.BT_TO_K22_COM_DEBUG_TESTE:
			 from = "BT_TO_K22_COM_DEBUG_TESTE       ";
			 break;

		 case CTE_COMMAND_DROID_TO_DROID_DADOS:
			 from = "CTE_COMMAND_DROID_TO_DROID_DADOS";
			 break;

		 case CTE_COMMAND_TO_K22_SNS_AJUSTES:
			 from = "CTE_COMMAND_TO_K22_SNS_AJUSTES  ";
			 break;

		 default:
			 from = "";
			 break;
		 }

		 // The labels carry trailing padding, and this trim removes it before any subcommand text
		 // is appended.
		 from = from.trim();

		 // Example: a frame from MontaPacoteComandoSensorBlue with the TOTEXIT_GERAL subcommand
		 // yields "CTE_COMMAND_TO_K22_SNS_AJUSTES / CTE_SUB_COM_BT_TO_K22_TOTEXIT_GERAL" after the
		 // final trim.
		 if (barToServer[3] == CTE_COMMAND_TO_K22_SNS_AJUSTES) {
			 switch (barToServer[7]) {

			 case CTE_SUB_COM_BT_TO_K22_SETAR_QUAL_SENSOR_ACHO_QUE_NAOUSA:
				 from += " / CTE_SUB_COM_BT_TO_K22_SETAR_QUAL_SENSOR       ";
				 break;

			 // These known subcommands add no text. Only the named cases and unknown values append
			 // anything.
			 case CTE_SUB_COM_BT_TO_K22_PINGx:
			 case CTE_SUB_COM_BT_TO_K22_SETA_W_E_SNS_ATIVO:
				 break;

			 case CTE_SUB_COM_BT_TO_K22_GET_W_CONFIG:
			 case CTE_SUB_COM_BT_TO_K22_SETA_CONFIGx:
			 case CTE_SUB_COM_BT_TO_K22_CORRIGIRx:
			 case CTE_SUB_COM_BT_TO_K22_ENTRA_MODO:
				 break;

			 case CTE_SUB_COM_BT_TO_K22_TOTEXIT_GERAL: {
				 from += " / CTE_SUB_COM_BT_TO_K22_TOTEXIT_GERAL ";
				 break;
			 }
			 case CTE_SUB_COM_BT_TO_K22_APLICAR_DELTA:
				 break;

			 // Unknown subcommands are printed as signed decimal, so a byte holding -20 appears as
			 // " / sub indefinico -20".
			 default:
				 from += " / sub indefinico " + barToServer[7];
				 break;
			 }
		 }

		 // The clock command has no entry in the first switch, so its label starts empty and the
		 // appended text begins with a space. The final trim removes that space, so GET_AGING
		 // yields "/ SUB_COM_RTC_GET_AGING".
		 if (barToServer[3] == BT_TO_K22_COM_CLK_COMANDS) {
			 switch (barToServer[7]) {

			 case SUB_COM_RTC_GET_CAPTURA_STATUS:
				 from += " / SUB_COM_RTC_GET_CAPTURA_STATUS";
				 break;

			 case SUB_COM_RTC_GET_AGING:
				 from += " / SUB_COM_RTC_GET_AGING         ";
				 break;

			 case SUB_COM_RTC_SETA_HORAx:
			 case SUB_COM_RTC_SETA_AGINGx:
				 break;

			 case SUB_COM_RTC_DEC_50MS:
			 case SUB_COM_RTC_INC_50MS:
				 break;

			 case SUB_COM_RTC_CAPTURA_ON_OBSOLETO:
				 from += " / SUB_COM_RTC_CAPTURA_ON_OBSOLETO        ";
				 break;

			 case SUB_COM_RTC_CAPTURA_OFF_OBSOLETO:
				 from += " / SUB_COM_RTC_CAPTURA_OFF_OBSOLETO       ";
				 break;

			 case SUB_COM_RTC_SYNC_ON_OBSOLETO:
				 from += " / SUB_COM_RTC_PREPARA_SYNC_PULSO_OBSOLETO_OBSOLETO";
				 break;

			 case SUB_COM_RTC_CANCELA_SYNC_E_CAPT_PULSO_OBSOLETO:
				 from += " / SUB_COM_RTC_CANCELA_SYNC_E_CAPT_PULSO_OBSOLETO";
				 break;

			 case SUB_COM_RTC_SYNC_ON_OFF_OU_CAPT_ON_OFF:
				 from += " / SUB_COM_RTC_SYNC_ON_OFF_OU_CAPT_ON_OFF";
				 break;

			 case SUB_COM_RTC_SETA_DELAY_ANDROID_OBSOLETO:
				 from += " / SUB_COM_RTC_SETA_DELAY_ANDROID_OBSOLETO";
				 break;

			 default:
				 from += " / sub indefinico " + barToServer[7];
				 break;
			 }
		 }

		 // Removes the padding of appended subcommand labels. When the main label was empty, it
		 // also removes the leading space.
		 from = from.trim();

		 return (from);

	 }

	 // devolve descricao do comando recebido do K22 pela biblioteca BLUE !!! (blue controller)
	 public static String PackFromBlueBoxToString(boolean isBlueAlive, byte[] barToServer) {

		 String from = "";

		 // Expects a received packet with its command code at index 0, with no start bytes or
		 // length byte in front. For K22_TO_BT_SNS_COMANDOS_GERAIS the subcommand at index 1 is
		 // also read, so such packets need at least two bytes.
		 if ((barToServer == null) || (barToServer.length == 0))
			 return "falha Pack";

		 switch (barToServer[0])
		 {

		 case RX_FROM_K22_PACKEVO_VIA_EVOLINK:
			 from = "RX_FROM_K22_PACKEVO_VIA_EVOLINK        ";
			 break;
		 case RX_FROM_K22_PACKEVO_VIA_SENSORBLUE:
			 from = "RX_FROM_K22_PACKEVO_VIA_SENSORBLUE     ";
			 break;

		 case RX_COMMAND_BOTOEIRA_SENSORBLUE:
			 from = "RX_COMMAND_BOTOEIRA_SENSORBLUE         ";
			 break;
		 case RX_COMMAND_BOTOEIRA_EVO_LINK:
			 from = "RX_COMMAND_BOTOEIRA_EVO_LINK           ";
			 break;
		 case RX_FROM_K22_IR_SENSOR_PRESENCA:
			 from = "RX_FROM_K22_IR_SENSOR_PRESENCA         ";
			 break;
		 case RX_FROM_K22_LEITOR_RFID:
			 from = "RX_FROM_K22_LEITOR_RFID                ";
			 break;
		 case K22_TO_BT_RFID_HEX_MAIS_TIPO:
			 from = "K22_TO_BT_RFID_HEX_MAIS_TIPO           ";
			 break;

		 case K22_TO_BT_VERSAO_TIPO_HARD_RESP_DROIDx:
			 from = "K22_TO_BT_VERSAO_TIPO_HARD_RESP_DROID";
			 break;

		 case K22_TO_BT_SNS_COMANDOS_GERAIS:
			 from = "K22_TO_BT_SNS_COMANDOS_GERAIS          ";
			 break;

		 case RX_FROM_K22_LOOP_BACK:
			 from = "RX_FROM_K22_LOOP_BACK                  ";
			 break;
		 case RX_FROM_K22_LOOP_BACK_FIM:
			 from = "RX_FROM_K22_LOOP_BACK_FIM              ";
			 break;

		 case RX_FROM_K22_PACOTE_DEBUG:
			 from = "RX_FROM_K22_PACOTE_DEBUG               ";
			 break;
		 case RX_FROM_EVO_COMMAND:
			 from = "RX_FROM_EVO_COMMAND                    ";
			 break;
		 case RX_FROM_K22_LEITOR_BARRA:
			 from = "RX_FROM_K22_LEITOR_BARRA               ";
			 break;
		 case RX_FROM_K22_IR_TRIGGER:
			 from = "RX_FROM_K22_IR_TRIGGER                 ";
			 break;
		 case RX_FROM_K22_LEITOR_RFID_HEX:
			 from = "RX_FROM_K22_LEITOR_RFID_HEX            ";
			 break;
		 // These three KM kinds set no text, so their description is the empty string.
		 case K22_TO_BT_SNS_KM_SYNC_DEU_SEC_ADIANTADO:
			 if (isBlueAlive) {
			 }
			 break;
		 case K22_TO_BT_SNS_KM_SYNC_DEU_SEC_EXATO:
			 if (isBlueAlive) {
			 }
			 break;
		 case K22_TO_BT_SNS_KMx:
			 if (isBlueAlive) {
			 }
			 break;
		 case K22_TO_BT_PANES_ALERTAS:
			 from = "K22_TO_BT_PANES_ALERTAS";
			 break;
		 case K22_TO_BT_SNS_COMANDOS_AUTO_TESTEx:
			 from = "K22_TO_BT_SNS_COMANDOS_AUTO_TESTE";
			 break;
		 case K22_TO_BT_RF_COMANDOS:
			 from = "K22_TO_BT_RF_COMANDOS";
			 break;

		 case FROM_K22_TO_BT_ULTRASOM:
			 from = "FROM_K22_TO_BT_ULTRASOM                ";
			 break;

		 case K22_TO_BT_TMP_CAPT_CENT:
			 from = "K22_TO_BT_TMP_CAPT_CENT                ";
			 break;

		 default:
			 // Unknown command codes are shown through FormatacoesUtils.sp_hex, so the raw byte
			 // value ends up in the text.
			 from = "comando não reconhecido = " + FormatacoesUtils.sp_hex(barToServer[0]);
			 break;
		 }

		 from = from.trim();

		 // sub RX de K22
		 if (barToServer[0] == K22_TO_BT_SNS_COMANDOS_GERAIS) {
			 // Subcommand names are appended only for the general sensor command.
			 // AVISO_RESET_PWRUP_OU_BOR and unknown subcommands add nothing.
			 switch (barToServer[1]) {

			 case K22_TO_BT_SUBCOMANDO_AVISO_ERRO:
				 from += " / AVISO_ERRO              ";
				 break;

			 case K22_TO_BT_SUBCOMANDO_RESP_GET_CONFIG_W:
				 from += " / RESP_GET_CONFIG_W       ";
				 break;

			 case K22_TO_BT_SUBCOMANDO_RESP_SETA_W:
				 from += " / RESP_SETA_W             ";
				 break;

			 case K22_TO_BT_SUBCOMANDO_RESP_ENTRA_MODO:
				 from += " / RESP_ENTRA_MODO         ";
				 break;

			 case K22_TO_BT_SUBCOMANDO_RESP_CORRIGIR_KM:
				 from += " / RESP_CORRIGIR_KM        ";
				 break;

			 case K22_TO_BT_SUBCOMANDO_RESP_APLICAR_DELTA:
				 from += " / RESP_APLICAR_DELTA      ";
				 break;

			 case K22_TO_BT_SUBCOMANDO_AVISO_RESET_PWRUP_OU_BOR:
				 break;

			 case K22_TO_BT_SUBCOMANDO_RESP_TOTEXIT_GERAL:
				 from += " / RESP_TOTEXIT_GERAL      ";
				 break;

			 default:
				 break;

			 }
		 }

		 // Removes the padding left by the appended subcommand labels.
		 from = from.trim();

		 return (from);
	 }

	 /**
	  * Frames a payload as start byte A, start byte B, a length byte, the payload, and a one-byte
	  * checksum, then writes the whole frame with one writeToBT call. It returns false only when
	  * the controller is null, and true once the frame has been handed to writeToBT. The wrappers
	  * below choose the start bytes and the checksum mode, and callers go through them rather than
	  * calling this directly.
	  */
	 private static synchronized boolean TxPacoteViaBT_Nao_Chamar_direto(byte STXA, byte STXB,
			 boolean use_crs_xor_10, BlueController mBlueController, byte[] barDados) {

		 if (mBlueController == null) {
			 return (false);
		 }

		 // cabecalho = 2 STX + 1 [len sem STX+Chk]
		 // monta calculando length
		 int crs_xor_10 = 0;

		 // The frame is the payload length plus four bytes. For example, a two-byte payload gives
		 // a six-byte frame.
		 final byte[] barAEnviar = new byte[3 + barDados.length + 1]; // cabecalho + dados + chk

		 barAEnviar[0] = STXA;
		 barAEnviar[1] = STXB;
		 // The length byte counts only the payload, not the start bytes or the checksum. The cast
		 // keeps only its low eight bits, so it matches the payload length only for payloads up to
		 // 255 bytes.
		 barAEnviar[2] = (byte) barDados.length;

		 for (int iAux = 0; iAux < barDados.length; iAux++) {
			 // Each byte is sign-extended to int before the XOR. Only the low eight bits survive
			 // the final cast, so the stored checksum equals a plain bytewise XOR.
			 crs_xor_10 = crs_xor_10 ^ (barDados[iAux]);
			 barAEnviar[3 + iAux] = barDados[iAux];
		 }

		 // xor mais um
		 if (use_crs_xor_10) {
			 // Worked example, the K22 alive packet with bFixo: payload {89, 3} gives XOR 90, and
			 // adding one gives 91, so the frame is {65, 75, 2, 89, 3, 91]. An XOR of -1 (all
			 // ones) becomes 0 after adding one.
			 crs_xor_10 = crs_xor_10 + 1;
			 crs_xor_10 = (byte) crs_xor_10;
		 }

		 barAEnviar[barAEnviar.length - 1] = (byte) crs_xor_10; /// chk txado no final

		 // The whole frame goes out in a single write, and the class lock keeps other senders of
		 // this class from starting a frame meanwhile.
		 mBlueController.writeToBT(barAEnviar);

		 return true;

	 }

	 // devolve TRUE SE OK, FALSE if dá ruim
	 public synchronized static boolean TxPrinterTexto(BlueController mBlueController, String strTexto) {

		 if (mBlueController == null) {
			 return (false);
		 }

		 // Sends the text's bytes raw, with no start bytes, length or checksum. The requested byte
		 // count equals the string's character count.
		 mBlueController.writeToBT(
				 StringUtilTotem.StringToByteArrayTamDefinido(strTexto, strTexto.length()));

		 return true;

	 }

	 /**
	  * Writes the array unchanged, with no framing or checksum. It returns false only for a null
	  * controller.
	  */
	 public synchronized static boolean TxPrinter_ByteArray(BlueController mBlueController, byte[] baTxPrinter) {

		 if (mBlueController == null) {
			 return (false);
		 }

		 mBlueController.writeToBT(baTxPrinter);
		 return true;

	 }

	 /**
	  * Frames with the MPC start-byte pair and the checksum that has one added.
	  */
	 public synchronized static boolean TxPacoteAndroidToMPC(BlueController mBlueController, byte[] barDadosAEnviar)  {

		 return(  TxPacoteViaBT_Nao_Chamar_direto(
				 CTE_STXA_FROM_ANDROID_TO_MPC, CTE_STXB_FROM_ANDROID_TO_MPC, CTE_CHECK_TIPO_MPC_XOR_MAIS_HUM,
				 mBlueController, barDadosAEnviar) );

	 }

	 /**
	  * Frames exactly like a K22 packet, by delegating to TxPacoteMasterToK22x.
	  */
	 public synchronized static boolean TxPacoteAndroidToNoteCronoNow(BlueController mBlueController,
			 byte[] barDadosAEnviar)  {

		 return(  TxPacoteMasterToK22x(mBlueController, barDadosAEnviar) );

	 }

	 /**
	  * Frames with the slave start-byte pair and a plain XOR checksum. It is the only wrapper that
	  * does not add one to the checksum.
	  */
	 public static synchronized boolean TxPacoteAndroidToAndroidx( BlueController mBlueController, byte[] barDadosAEnviar)  {

		 return(  TxPacoteViaBT_Nao_Chamar_direto(
				 CTE_STXA_FROM_K22_or_FROM_ANDROID_SLAVE, CTE_STXB_FROM_K22_or_FROM_ANDROID_SLAVE,
				 CTE_CHECK_TIPO_K22_TO_ANDROID_FALSE, mBlueController, barDadosAEnviar) );

	 }

	 /**
	  * Frames with the K22 start-byte pair and the checksum that has one added. The command
	  * senders below use it for K22-bound packets and for EVOLINK devices.
	  */
	 public synchronized static boolean TxPacoteMasterToK22x(BlueController mBlueController, byte[] barDadosAEnviar)  {
		 boolean retBo = false;

		 retBo = TxPacoteViaBT_Nao_Chamar_direto(
				 STXA_TX_TO_K22x,
				 STXB_TX_TO_K22x,
				 CTE_CHECK_TIPO_ANDROID_TO_K22_TRUE,
				 mBlueController,
				 barDadosAEnviar);

		 return(retBo);
	 }

	/**
	 * Payload {87, 1, byTipoHardx}: the command, a fixed 1, then the hardware type. For example,
	 * type 0 gives XOR 86, so the checksum sent is 87.
	 */
	public synchronized static boolean TxPacoteVersaoK22Request(BlueController mBlueController, byte byTipoHardx)   {

		if ( mBlueController == null )
			return(false);

		return(  TxPacoteMasterToK22x(mBlueController, new byte[] { //
				BlueTx.CTE_COMMAND_BT_TO_K22_COM_VERSAO_REQUEST,
				1, //
				byTipoHardx
		}) );

	}

	/**
	 * Sends the command followed by the parts of iValor from UnsignedUtils.int3 down to int0_LSB.
	 * That makes a five-byte payload and a nine-byte frame.
	 */
	public synchronized static boolean TxPacoteSessaoIDPosConect(BlueController mBlueController, int iValor)   {

		if ( mBlueController == null )
			return(false);

		return(  TxPacoteMasterToK22x(mBlueController, new byte[] { //
				(byte) BT_TO_K22_SESSAO_ID_POS_CONECTx ,
				UnsignedUtils.int3(iValor),
				UnsignedUtils.int2(iValor),
				UnsignedUtils.int1(iValor),
				UnsignedUtils.int0_LSB(iValor) } ) );
	}


	/**
	 * Same layout as the session packet, but with the pane-alert code and the parts of
	 * iGERA_DEBUG_TIMER.
	 */
	public synchronized static boolean TxPacoteAvisaRecebiuAlertaPaneFromBlackBox(BlueController mBlueController, int iGERA_DEBUG_TIMER)   {

		if ( mBlueController == null )
			return(false);

		return(  TxPacoteMasterToK22x(mBlueController, new byte[] { //
				(byte) BlueTx.BT_TO_K22_PANE_ALERTA_RECEBIDO ,
				UnsignedUtils.int3(iGERA_DEBUG_TIMER),
				UnsignedUtils.int2(iGERA_DEBUG_TIMER),
				UnsignedUtils.int1(iGERA_DEBUG_TIMER),
				UnsignedUtils.int0_LSB(iGERA_DEBUG_TIMER) } ) );

	}

	 // numero do pacote circula de 1 a 30
	 public static  synchronized byte DevolvePacoteIncrementado(byte byPackClientInc) {

		 // Inputs 0 to 29 return the input plus one, and 30 wraps to 1. An input of 127 overflows
		 // the byte to -128, which is not above 30 and is returned as is. Other negative inputs
		 // simply step up by one.
		 byPackClientInc++;

		 if (byPackClientInc > 30) {
			 byPackClientInc =1;
		 }

		 return byPackClientInc;

	 }

	 // monta payload de ajustes do sensor; APLICAR_DELTA leva os deltas de erro de km
	 public synchronized static byte[] MontaPacoteComandoSensorBlue(
			 final byte byComandoSnsBlueBoxAtual,
			 EnumOrigemCmdSns mEnumOrigemCmdSns, final TRegParSensor mRegSnsx)  {

		 // Always a 20-byte payload. Slots 0 to 4 and 16 to 19 are the same for every subcommand,
		 // and the contents of slots 5 to 15 depend on iTamPayload.
		 byte[] sendPayload = new byte[20];

		 // iTamPayload is 2 only for APLICAR_DELTA and 1 for every other subcommand. It is written
		 // to slot 3 and selects which of the two layouts below is filled.
		 int iTamPayload = 1;

		 if ( byComandoSnsBlueBoxAtual == BlueTx.CTE_SUB_COM_BT_TO_K22_APLICAR_DELTA )
			 iTamPayload = 2;

		 sendPayload[0] = CTE_COMMAND_TO_K22_SNS_AJUSTES;
		 sendPayload[1] = 0;
		 sendPayload[2] = 0;
		 sendPayload[3] = (byte) iTamPayload;
		 // In a frame the payload starts at index 3, so this subcommand lands at frame index 7,
		 // the slot PackToK22ToString reads.
		 sendPayload[4] = byComandoSnsBlueBoxAtual;

		 if (iTamPayload == 1) {
			 // Odometer goes in slots 5 to 8 and WA in slots 11 to 14, each as four parts from
			 // int3 to int0_LSB. Trecho gets only its int1 and int0_LSB parts, in slots 9 and 10.
			 int iOdom = mRegSnsx.getlOdom();
			 sendPayload[5] = UnsignedUtils.int3(iOdom);
			 sendPayload[6] = UnsignedUtils.int2(iOdom);
			 sendPayload[7] = UnsignedUtils.int1(iOdom);
			 sendPayload[8] = UnsignedUtils.int0_LSB(iOdom);

			 int iTrecho = mRegSnsx.getiTrecho();
			 sendPayload[9] = UnsignedUtils.int1(iTrecho);
			 sendPayload[10] = UnsignedUtils.int0_LSB(iTrecho);

			 int iWA = mRegSnsx.getiWA();
			 sendPayload[11] = UnsignedUtils.int3(iWA);
			 sendPayload[12] = UnsignedUtils.int2(iWA);
			 sendPayload[13] = UnsignedUtils.int1(iWA);
			 sendPayload[14] = UnsignedUtils.int0_LSB(iWA);

			 // bit0 = sensor B ativo, bit1 = gps nanobox ativo
			 int iCfgTemp = 0;
			 // Example: sensor B active with GPS inactive gives 1, GPS active alone gives 2, both
			 // active give 3, and neither gives 0.
			 if (mRegSnsx.isbSnsBAtivox()) {
				 iCfgTemp = 1;
			 }
			 if (mRegSnsx.isbSnsGpsNanoBoxAtivo()) {
				 iCfgTemp = iCfgTemp | 2;
			 }

			 Lg.LoggerCONTROL(true, 1, 2, "",
					 "Comando=" + (int) byComandoSnsBlueBoxAtual + "Comando Sensor RegSns.isbSnsBAtivox() ="
					 + mRegSnsx.isbSnsBAtivox()
					 + " / RegSns.isbSnsGpsNanoBoxAtivo()=" + mRegSnsx.isbSnsGpsNanoBoxAtivo());

			 sendPayload[15] = UnsignedUtils.int0_LSB(iCfgTemp);

			 Lg.LoggerCONTROL(true, 1, 2, "",
					 "sendPayload[15]= UnsignedUtils.int0_LSB(iCfgTemp); =" + (int) sendPayload[15]);
		 }
		 else if (iTamPayload == 2) {
			 // The positive delta, negative delta and pulse accumulator each take three parts,
			 // from int2 to int0_LSB. Slot 11 is never written in this layout, so it stays zero
			 // from array creation.
			 int iDeltaPositivo = mRegSnsx.getRegErroKmBlackBox().getiDelta_Positivo_Metro();
			 sendPayload[5] = UnsignedUtils.int2(iDeltaPositivo);
			 sendPayload[6] = UnsignedUtils.int1(iDeltaPositivo);
			 sendPayload[7] = UnsignedUtils.int0_LSB(iDeltaPositivo);

			 int iDeltaNegativo = mRegSnsx.getRegErroKmBlackBox().getiDelta_Negativo_Metro();
			 sendPayload[8] = UnsignedUtils.int2(iDeltaNegativo);
			 sendPayload[9] = UnsignedUtils.int1(iDeltaNegativo);
			 sendPayload[10] = UnsignedUtils.int0_LSB(iDeltaNegativo);

			 int iPulAcuPositivo = mRegSnsx.getRegErroKmBlackBox().getiPulAcu_Positivo();
			 sendPayload[12] = UnsignedUtils.int2(iPulAcuPositivo);
			 sendPayload[13] = UnsignedUtils.int1(iPulAcuPositivo);
			 sendPayload[14] = UnsignedUtils.int0_LSB(iPulAcuPositivo);

			 // Slot 15 carries the zero-accumulator flag as 1 or 0.
			 if (mRegSnsx.getRegErroKmBlackBox().isbZerarPulAcu()) {
				 sendPayload[15] = 1;
			 }
			 else {
				 sendPayload[15] = 0;
			 }
		 }

		 // Common tail for both layouts: the packet number, the origin code from
		 // mEnumOrigemCmdSns, the black-box mode, and a flags byte.
		 sendPayload[16] = mRegSnsx.getByNumPacote();
		 sendPayload[17] = (byte) mEnumOrigemCmdSns.getiCode();
		 sendPayload[18] = mRegSnsx.getByBlackBoxModo();
		 // Bit 0 holds the tot-exit-before flag, and getByCfgBotAuxToqueSeco is shifted up one
		 // bit. For example, flag true with config 2 gives 1 | 4 = 5.
		 sendPayload[19] = UnsignedUtils.int0_LSB(
				 (mRegSnsx.isbDisparaTotExitAntes() ? 1 : 0 ) |
				 ( mRegSnsx.getByCfgBotAuxToqueSeco()<<1) );

		 return (sendPayload);

	 }

	 public synchronized static boolean TxPacoteDebugTestes(BlueController mBlueController, int iOQueRespCavalo)   {

		 if ( mBlueController == null )
			 return(false);

		 // Unlike the framing wrappers, this sender also returns false when isPodeTxViaBlue is
		 // false, before any payload is built.
		 if (false==mBlueController.isPodeTxViaBlue())
			 return (false);

		 byte[] barPayTx = new byte[3];

		 barPayTx[0] = (byte) BlueTx.BT_TO_K22_COM_DEBUG_TESTE;
		 // Here the low part of the value goes first, followed by int1. That is the reverse of the
		 // order used for the other multi-byte fields in this class.
		 barPayTx[1] = UnsignedUtils.int0_LSB(iOQueRespCavalo);
		 barPayTx[2] = UnsignedUtils.int1(iOQueRespCavalo);

		 // The framing follows the device type: EVOLINK uses K22 framing, and ANDROID uses slave
		 // framing with a plain XOR. Any other type sends nothing and returns false.
		 if (mBlueController.getmTipoDevice() == EnumTipoDevice.opTipoDeviceBlue_EVOLINK) {
			 return (  TxPacoteMasterToK22x(mBlueController, barPayTx) );
		 }
		 else if (mBlueController.getmTipoDevice() == EnumTipoDevice.opTipoDeviceBlue_ANDROID) {
			 return(  TxPacoteAndroidToAndroidx(mBlueController, barPayTx) );
		 }

		 return(false);

	 }

	 public synchronized static boolean TxPacoteBlue_NanoBoxGps_Desligax(BlueController mBlueController)   {

		 if ( mBlueController == null )
			 return(false);

		if (false==mBlueController.isPodeTxViaBlue())
			return (false);

		// A single-byte payload sent with K22 framing whatever the device type. The frame is {65,
		// 75, 1, 37, 38}, since 37 plus one is 38.
		return(  TxPacoteMasterToK22x(mBlueController, new byte[] {
				BlueTx.CTE_NANOBOX_COM0_DESLIGAx
		}) );

	 }

	 public synchronized static boolean TxPacoteBlue_NanoBoxGps_Entra_Em_WiFi_OTA(BlueController mBlueController)   {

		 if ( mBlueController == null )
			 return(false);

		 if (false==mBlueController.isPodeTxViaBlue())
			 return (false);

		 // Same single-byte form as the shutdown packet, giving the frame {65, 75, 1, 35, 36}.
		 return(  TxPacoteMasterToK22x(mBlueController, new byte[] {
				 BlueTx.CTE_NANOBOX_COM0_ESP32_OTA_WIFI
		 	})
		 );

	 }

	 // bFixo: envia tipo de antena fixo (3) em vez do configurado no device
	 public synchronized static boolean TxPacoteBlueAlivex(BlueController mBlueController, boolean bFixo) {

		 if ( mBlueController == null )
			 return(false);

		 if (false==mBlueController.isPodeTxViaBlue())
			 return (false);

		 byte[] byPrg;

		 byPrg = new byte[2];
		 byPrg[0] = CTE_COMMAND_TO_K22_BLUE_ALIVEx;

		 // Byte 1 is 3 when bFixo is true. Otherwise it is the byte value of the antenna type in
		 // the controller's device record.
		 if (bFixo) {
			 byPrg[1] = 3;
		 }
		 else  {
			 byPrg[1] = mBlueController.getmRegBlueDevice().getByTipoAntenaA_B().getByValue();
		 }

		 mBlueController.getmRegBlueDevice().getByTipoAntenaA_B();

    	 EnumTipoBlueDevice nenhum = EnumTipoBlueDevice.Tipo_Tablet_Nonex;

		 EnumTipoDevice enumzao;
		 enumzao = mBlueController.getmTipoDevice();

		 // Routing matches TxPacoteDebugTestes: EVOLINK gets K22 framing, ANDROID gets slave
		 // framing, and other types return false without sending.
		 if ( enumzao == EnumTipoDevice.opTipoDeviceBlue_EVOLINK ) {
		 return (  TxPacoteMasterToK22x(mBlueController, byPrg) );
		 }
		 else if (mBlueController.getmTipoDevice() == EnumTipoDevice.opTipoDeviceBlue_ANDROID) {
		 	 return (  TxPacoteAndroidToAndroidx(mBlueController, byPrg) );
		 }

		 return false;

	 }


	 public synchronized static boolean TxPacote_Teste_ParaAndroid( BlueController mBlueController,
																	   byte i0_10_a_Farol  ) {

		 // Sends {102, value} with slave framing and a plain XOR. For example, value 5 gives
		 // checksum 99 and the frame {65, 66, 2, 102, 5, 99}. No isPodeTxViaBlue check is made
		 // here, and a null controller yields false through the framing method.
		 return (  TxPacoteAndroidToAndroidx(mBlueController,
					 	new byte[] { CTE_COMMAND_DROID_TO_DROID_DADOS, (byte)i0_10_a_Farol }
				 )
		 );

	 }
}
