package br.com.talverel.roadBook.ArqMrkVoz;

import br.com.talverel.appTotemBase.util.ERoadFileUtil;
import br.com.talverel.libLog.Lg;
import br.com.talverel.packUtilsTotem.BitByteUtil;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Manages one marking file. Layout: a 5-byte header, then N 8-byte audio pointers, N 8-byte
 * FuturoA bit sets, N 4-byte fixed colours, N 4-byte FuturoC values, then appended audio records.
 * With N = 10 the regions start at offsets 5, 85, 165 and 205, and audio starts at 245. All state
 * is static, so there is a single open file per process.
 */
public class ArqVoz {

	/**
	 * "rw" creates the file when it is missing and does not truncate an existing one.
	 */
	private final static String MODE = "rw";

	/**
	 * 1 version byte plus a 4-byte record count written by RandomAccessFile.writeInt, so the count
	 * is big-endian.
	 */
	private static final int CTE_TAM_HEADER_ARQUIVO = 5; // version / maxReg

	// **************************************************************************
	// ***************************** FUTURO_A ***********************************
	// **************************************************************************
	public static final byte CTE_BIT_TOOL_ESQUERDA = 0;
	public static final byte CTE_BIT_TOOL_DIREITA = 1;
	public static final byte CTE_BIT_TOOL_QUADRADO = 2;
	/**
	 * The gear field spans bits 3 to 5. The next two constants only reserve bits 4 and 5; reads
	 * and writes use the base bit 3. Fields 7-8, 11-13 and 14-18 work the same way.
	 */
	public static final byte CTE_BIT_TOOL_MARCHAx = 3; // 3 BITS (MARCHA)
	public static final byte CTE_BIT_TOOL_MARCHA_Ax = 4;
	public static final byte CTE_BIT_TOOL_MARCHA_Bx = 5;
	public static final byte CTE_BIT_TOOL_MAIS_MENOS = 6;
	public static final byte CTE_BIT_TOOL_QTDE_MAIS_MENOS = 7; // 2 BITS
																// (QTDE MAIS
																// MENOS)
	public static final byte CTE_BIT_TOOL_QTDE_MAIS_MENOS_Axxx = 8;

	public static final byte CTE_BIT_TIPO_MRK_GRUPO_PARCIAL = 9;
	public static final byte CTE_BIT_TIPO_MRK_GRUPO_PARCIALAxxx = 10;

	// **************************************************************************
	// ******************************** SOM FIXO ********************************
	// **************************************************************************
	// 3 BITS SOM FIXO
	public static final byte CTE_BIT_TOOL_AVISO_SOM_FIXO = 11;
	public static final byte CTE_BIT_TOOL_AVISO_SOM_FIX_Axxx = 12;
	public static final byte CTE_BIT_TOOL_AVISO_SOM_FIXO_Bxxx = 13;

	// **************************************************************************
	// **************** ZONA DE RADAR -> ULTILIZA BIT_FUTURO
	// ***************************
	// **************************************************************************
	public static final byte CTE_BIT_TOOL_ZONARADAR_TAG_VEL = 14;
	public static final byte CTE_BIT_TOOL_ZONARADAR_TAG_VELAxxx = 15;
	public static final byte CTE_BIT_TOOL_ZONARADAR_TAG_VELBxxx = 16;
	public static final byte CTE_BIT_TOOL_ZONARADAR_TAG_VELCxxx = 17;
	public static final byte CTE_BIT_TOOL_ZONARADAR_TAG_VELDxxx = 18;

	// ******************************************************************************************
	// ***************************** CONFIGS DE DADOS DE GRAVACAO DE VOZ
	// ********************************
	// ******************************************************************************************
	private final static int CTE_VERSAO_ARQ_MARCACOES = 1; // 1 byte;

	/**
	 * Shared by every static method. Nothing here works until initRandom has opened it.
	 */
	private static RandomAccessFile randomAccessFile;

	/**
	 * Kept in RAM alongside the file. A value of 0 means no recorded audio. Offset 0 is header, so
	 * no audio record can start there.
	 */
	private static long[] arrayPonteiros = new long[0];

	private static long[] arrayRegMarkFuturoA = new long[0]; // futuro_A / serv 3
												// para armazenar
												// conjunto de
												// flags de
												// especializacao

	private static int[] arrayCorFixaB = new int[0]; // futuro_B / cor fixa

	private static int[] arrayFuturoC = new int[0]; // futuro_C / servir para futuras
										// especializacoes
	
	private static byte versaoLidaHD;

	private static final long CTE_PONTEIRO_PARA_SOM_GRAVADO_NAO_EXISTE = 0L;

	public static void Debug_ListaMarcacao(String strPrefixo)
	{
	}

	// -------------------------------------------

	/**
	 * @param iQtde_Marcacoes_Zero_Based
	 *            - Nbr rec to ctrl in file
	 */
	public static void AbreArqMarcacoesLoadPonteiros(int iQtde_Marcacoes_Zero_Based)
	{
		final String CTE_FUNCAO = "AbreArqMarcacoesLoadPonteiros";

		String fileStr = ERoadFileUtil.completPath + ERoadFileUtil.fileNameMarcacaoVozxx;
		Lg.LoggerCONTROL(true, 1, 2, "FILE_NAME", CTE_FUNCAO + " fileStr=" + fileStr);

		File f = new File(fileStr);

		try
		{
			// Any failure is swallowed. The arrays then keep whatever they held before, which is
			// empty on the first call.
			initRandom(f, iQtde_Marcacoes_Zero_Based);
		}
		catch (Throwable e)
		{

		}
	}

	public static void initRandom(File f, int iQtde_Marcacoes_Zero_Based) throws Throwable
	{
		// Checked before the open, because opening in "rw" mode creates the file.
		boolean bArquivoExiste = f.exists();

		if (randomAccessFile != null)
			randomAccessFile.close();
		randomAccessFile = new RandomAccessFile(f, MODE);

		// ***********************************************************
		// CONFIGURACOES SE ARQUIVO NAO EXISTIR

		// Em caso de arquivo existir descobre o tamanho dos arrays independente do valor passado como parametro
		if (bArquivoExiste)
		{
			// For an existing file, the count stored in the header wins and the parameter is
			// ignored.
			iQtde_Marcacoes_Zero_Based = lerHeaderArquivo(); // trilha0
		} else
		{
			// A new file is stamped with the current version. gravarTrilhaZero then writes the
			// header and zero-filled arrays.
			versaoLidaHD = CTE_VERSAO_ARQ_MARCACOES;
		}

		// Preenche os arrays em RAM
		arrayPonteiros = new long[iQtde_Marcacoes_Zero_Based];

		// All four arrays always get the same length. The offset maths in the ToHD_ByIndex methods
		// depends on this.
		arrayRegMarkFuturoA = new long[iQtde_Marcacoes_Zero_Based];
		arrayCorFixaB = new int[iQtde_Marcacoes_Zero_Based];
		arrayFuturoC = new int[iQtde_Marcacoes_Zero_Based];

		// Marca lista de voz para Atualizacao se o arquivo nao existir
		if (bArquivoExiste)
			carregarPonteiros();
		else
			gravarTrilhaZero(); // Cria trilha do zero
	}

	/**
	 * @return iMaxQtde
	 */
	private static int lerHeaderArquivo()
	{
		int iAux = 0;
		try
		{
			randomAccessFile.seek(0);

			byte version = randomAccessFile.readByte();
			versaoLidaHD = version; // Necessario para rotinas de debug
			
			// If this read fails, 0 is returned and every array ends up empty.
			int iMaxQtde = randomAccessFile.readInt(); // 4 byte

			iAux = iMaxQtde;

		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return iAux;
	}

	// ***********************************************************
	// ********************* LEITURA
	// ********************************************
	// ***********************************************************
	private static void carregarPonteiros() throws Throwable
	{
		// Pula o header (versao e total de registros)
		randomAccessFile.seek(CTE_TAM_HEADER_ARQUIVO); // skip header

		// The read order must match the write order in gravarTrilhaZero: pointers, FuturoA,
		// colour, FuturoC.
		leDoHd_ListaPonteiros_FromCurrentPointer();

		leDoHd_ListaFuturoA_FromCurrentPointer();

		leDoHd_ListaFuturo_CorFixa_FromCurrentPointer();

		leDoHd_ListaFuturoC_FromCurrentPointer();
	}

	// ***********************************************************
	// ********************* GRAVACAO
	// ********************************************
	// ***********************************************************
	public static void gravarTrilhaZero() throws Throwable
	{
		// Rewrites the header and all four regions from offset 0. Audio records beyond them are
		// left untouched.
		randomAccessFile.seek(0);

		randomAccessFile.writeByte(CTE_VERSAO_ARQ_MARCACOES); // 1 byte;
		randomAccessFile.writeInt(arrayPonteiros.length); // 4 byte

		// The regions follow the 5-byte header back to back, in the order carregarPonteiros reads
		// them.
		gravarNoHd_ListaPonteiros_FromCurrentPointer();
		gravarNoHd_ListaFuturoA_FromCurrentPointer();
		gravarNoHd_ListaCorFixa_FromCurrentPointer();
		gravarNoHd_ListaFuturoC_FromCurrentPointer();
	}

	// -------------------------------------------------------------
	// -------- Conversoes para Array da Ram
	// ---------------------------------------------
	// -------------------------------------------------------------
	private static void leDoHd_ListaPonteiros_FromCurrentPointer() throws Throwable
	{
		long value = 0;

		for (int iAux = 0; iAux < arrayPonteiros.length; iAux++)
		{
			value = randomAccessFile.readLong(); // 8 BYTES
			arrayPonteiros[iAux] = value;
		}
	}

	private static void leDoHd_ListaFuturoA_FromCurrentPointer() throws Throwable
	{
		long value;

		for (int iAux = 0; iAux < arrayRegMarkFuturoA.length; iAux++)
		{
			value = randomAccessFile.readLong(); // 8 BYTES
			arrayRegMarkFuturoA[iAux] = value;
		}
	}

	private static void leDoHd_ListaFuturoC_FromCurrentPointer() throws Throwable
	{
		int value = 0;

		for (int iAux = 0; iAux < arrayFuturoC.length; iAux++)
		{
			value = randomAccessFile.readInt(); // 4 BYTES
			arrayFuturoC[iAux] = value;
		}
	}

	private static void leDoHd_ListaFuturo_CorFixa_FromCurrentPointer() throws Throwable
	{
		int value = 0;

		for (int iAux = 0; iAux < arrayCorFixaB.length; iAux++)
		{
			value = randomAccessFile.readInt(); // 4 BYTES
			arrayCorFixaB[iAux] = value;
		}
	}

	// -------------------------------------------------------------
	// -------- Conversoes para arquivo no HD
	// --------------------------------------------
	// -------------------------------------------------------------
	private static void gravarNoHd_ListaPonteiros_FromCurrentPointer() throws Throwable
	{
		for (int iAux = 0; iAux < arrayPonteiros.length; iAux++)
		{
			randomAccessFile.writeLong(arrayPonteiros[iAux]); // 8 BYTES
		}
	}

	/***
	 * Le do HD o ponteiro de audio do registro indicado
	 *
	 * @param iIndexPonteiro
	 * @return posicao do audio no arquivo
	 * @throws Throwable
	 */
	public static long lePonteiroFromHDByIndex(int iIndexPonteiro) throws Throwable
	{
		long lValue;

		// Pointer slot offset is 5 + index * 8. For index 3 that is 29. There is no bounds check
		// here.
		randomAccessFile.seek(CTE_TAM_HEADER_ARQUIVO + (iIndexPonteiro * 8)); // 8
																				// =
																				// tamanho
																				// do
																				// registro
		lValue = randomAccessFile.readLong(); // 8 BYTES

		return lValue;
	}

	private static void writePonteiroFromHDByIndex(int iIndexPonteiro, long lValueToWrite) throws Throwable
	{
		randomAccessFile.seek(CTE_TAM_HEADER_ARQUIVO + (iIndexPonteiro * 8)); // 8
																				// =
																				// tamanho
																				// do
																				// registro
		randomAccessFile.writeLong(lValueToWrite); // 8 BYTES
	}

	private static void gravarNoHd_ListaFuturoA_FromCurrentPointer() throws Throwable
	{

		for (int iAux = 0; iAux < arrayRegMarkFuturoA.length; iAux++)
			randomAccessFile.writeLong(arrayRegMarkFuturoA[iAux]); // 8 BYTES
	}

	private static void gravarNoHd_ListaFuturoC_FromCurrentPointer() throws Throwable
	{

		for (int iAux = 0; iAux < arrayFuturoC.length; iAux++)
			randomAccessFile.writeInt(arrayFuturoC[iAux]); // 4 BYTES
	}

	private static void gravarNoHd_ListaCorFixa_FromCurrentPointer() throws Throwable
	{
		for (int iAux = 0; iAux < arrayCorFixaB.length; iAux++)
			randomAccessFile.writeInt(arrayCorFixaB[iAux]); // 4 BYTES
	}

	public static boolean writeRecAudioToHdFileUnico(int iIndiceRegistro, byte[] byData, int iTempoGravacao)
	{
		long lPtr = 0;
		boolean bGravado = true;

		// -------- Verifica Valores Validos
		if (iIndiceRegistro < 0)
			return false;

		try
		{
			// Index must be within 0..length-1, or false is returned and nothing is written.
			if (iIndiceRegistro > arrayPonteiros.length - 1)
				return false;// Nao valido
		}
		catch (Throwable e)
		{

			return false;
		}

		try
		{
			// Null data, empty data or a zero duration all clear the slot. lPtr stays 0, so the
			// disk slot is zeroed as well, and true is still returned.
			if (byData == null)
				arrayPonteiros[iIndiceRegistro] = 0;

			else if (byData.length == 0) // Redundancia (das bravas)
				arrayPonteiros[iIndiceRegistro] = 0;

			else if (iTempoGravacao == 0)
				arrayPonteiros[iIndiceRegistro] = 0;

			else
			{ // Existe buff a ser gravado

				// Every recording is appended. Bytes from replaced or removed recordings are never
				// reclaimed, so the file only grows.
				lPtr = randomAccessFile.length(); // Sempre no final do arquivo
				randomAccessFile.seek(lPtr);

				// Record layout: 4-byte duration, 4-byte data length, then the data.
				randomAccessFile.writeInt(iTempoGravacao); // 4
				randomAccessFile.writeInt(byData.length); // 4
				randomAccessFile.write(byData); // byData.length bytes

				// Ponteiro marcacao
				arrayPonteiros[iIndiceRegistro] = lPtr;
			}
		}
		catch (Throwable e)
		{
			arrayPonteiros[iIndiceRegistro] = 0;
			lPtr = 0;
			bGravado = false;
		}

		// ----------------------------------------------------
		// Grava a posicao em arquivo ponteiros
		try
		{
			// Writes the disk slot after the RAM slot, so both hold the same pointer.
			writePonteiroFromHDByIndex(iIndiceRegistro, lPtr);
		}
		catch (Throwable e)
		{
			return false;
		}

		return bGravado;
	}

	/**
	 * Leitura obrigatorio compatibilidade anterior
	 *
	 * @param iIndexPonteiro
	 * @return null se nao existe audio gravado
	 */
	public static RAFBean readRegRecAudioFromHdFileUnico(int iIndexPonteiro)
	{
		if (iIndexPonteiro < 0)
			return null;
		if (iIndexPonteiro > arrayPonteiros.length - 1)
			return null;// Ponteiro nao valido

		try
		{
			// Uses the RAM pointer, not the disk slot.
			long lValue = arrayPonteiros[iIndexPonteiro];

			if (lValue == 0)
				return null;

			// Reads the record layout that writeRecAudioToHdFileUnico appends.
			randomAccessFile.seek(lValue);
			int iTamAudio = randomAccessFile.readInt();
			int iTamBuffHd = randomAccessFile.readInt();

			byte[] byData = new byte[iTamBuffHd];

			randomAccessFile.read(byData);

			RAFBean rafBean = new RAFBean();
			rafBean.setIndex(iIndexPonteiro);
			rafBean.setDuration(iTamAudio);
			rafBean.setAudio(byData);

			return rafBean;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public static void RemovePonteiroAudioGravadoByIndex(int iIndexPonteiro)
	{
		// There is no bounds check. An out-of-range index throws, and that is swallowed. The audio
		// bytes stay in the file, only the pointer is zeroed.
		try
		{
			// Remove o index
			arrayPonteiros[iIndexPonteiro] = CTE_PONTEIRO_PARA_SOM_GRAVADO_NAO_EXISTE;

			// Remove do HD
			writePonteiroFromHDByIndex(iIndexPonteiro, CTE_PONTEIRO_PARA_SOM_GRAVADO_NAO_EXISTE);
		}
		catch (Throwable e)
		{

		}

	}

	public void close()
	{
		try
		{
			// This is an instance method, but it closes the static file shared by all callers.
			randomAccessFile.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	// **************************************************************************
	// *********************************************** FUTURO_A
	// *************************************************
	// **************************************************************************

	public static void write_bit_Futuro_A_ToRam(int iIndexRegMarcacao, byte byBitOrder_LSB, boolean bValue)
	{
		if (iIndexRegMarcacao < 0)
			return;
		if (iIndexRegMarcacao > arrayRegMarkFuturoA.length - 1)
			return;

		// Changes only RAM. salvaFuturo_A_ByIndex_ToHD persists it.
		arrayRegMarkFuturoA[iIndexRegMarcacao] = BitByteUtil.ReturnLongBitXis(arrayRegMarkFuturoA[iIndexRegMarcacao], byBitOrder_LSB, bValue);
	}

	public static void inverte_bit_Futuro_A_ToRam(int iIndexRegMarcacao, byte byBitOrder_LSB)
	{
		// Teste na Write
		if (iIndexRegMarcacao < 0)
			return;
		if (iIndexRegMarcacao > arrayRegMarkFuturoA.length - 1)
			return;

		// Flips the bit. The same bounds rules as read and write apply.
		boolean bValueAtual = read_bit_Futuro_A_FromRam(iIndexRegMarcacao, byBitOrder_LSB);

		bValueAtual = !bValueAtual;

		write_bit_Futuro_A_ToRam(iIndexRegMarcacao, byBitOrder_LSB, bValueAtual);
	}

	// Indica se existe ponteiro de voz gravada para o registro
	private static boolean isTemVozGravada_BuscaRam(int iIndexRegMarcacao)
	{
		long lSegAudio;

		try
		{
			// An out-of-range index throws here and yields false.
			lSegAudio = arrayPonteiros[iIndexRegMarcacao];
			if (lSegAudio == 0)
				return false;
		}
		catch (Exception e)
		{
			return false;
		}

		return true;

	}

	// Recupera marcacao que esta ha atual desde o momento da chamada
	public static TRegMarcacaoManual getRegMarcacaoFromRamFromIndex(int iIndexRegMarcacao)
	{
		// For an out-of-range index the default object is returned unchanged.
		TRegMarcacaoManual regMarcaX = new TRegMarcacaoManual();

		// Proteco contra dados invalidos (que nao deveria ocorrer)
		// Proteco contra Arquivos corrompidos (errmsg e nova montagem de
		// arquivos podem ser necessarioos)
		if (iIndexRegMarcacao < 0)
			return regMarcaX;
		if (iIndexRegMarcacao > arrayRegMarkFuturoA.length - 1)
			return regMarcaX;

		boolean bMarcaCurvaEsquerda = read_bit_Futuro_A_FromRam(iIndexRegMarcacao, CTE_BIT_TOOL_ESQUERDA);
		boolean bMarcaCurvaDireita = read_bit_Futuro_A_FromRam(iIndexRegMarcacao, CTE_BIT_TOOL_DIREITA);

		byte byMarcha = read_3bits_Futuro_A_FromRam(iIndexRegMarcacao, CTE_BIT_TOOL_MARCHAx);

		boolean bMais = read_bit_Futuro_A_FromRam(iIndexRegMarcacao, CTE_BIT_TOOL_MAIS_MENOS);
		byte byQtdeClick = read_2bits_Futuro_A_FromRam(iIndexRegMarcacao, CTE_BIT_TOOL_QTDE_MAIS_MENOS);

		byte byTipoSomFixo = read_3bits_Futuro_A_FromRam(iIndexRegMarcacao, CTE_BIT_TOOL_AVISO_SOM_FIXO);

		int iTagZonaDeRadarVel = read_5bits_Futuro_A_FromRam(iIndexRegMarcacao, CTE_BIT_TOOL_ZONARADAR_TAG_VEL);

		Lg.LoggerCONTROL(true, 1, 2, "ARQ_VOZ_REC_FLUXO", "getRegMarcacaoFromIndex ind=" + iIndexRegMarcacao);
		Lg.LoggerCONTROL(true, 1, 2, "ARQ_VOZ_REC_FLUXO", "getRegMarcacaoFromIndex ind=" + iIndexRegMarcacao + " / iTagZonaDeRadarVel=" + iTagZonaDeRadarVel);

		// ************** CORES ****************
		regMarcaX.setiCorFixa(read_color_Array_Color(iIndexRegMarcacao));

		regMarcaX.setbMrkCupEsquerda(bMarcaCurvaEsquerda);
		regMarcaX.setbMrkCupDireita(bMarcaCurvaDireita);
		regMarcaX.setByMarcha(byMarcha);

		regMarcaX.setbMais(bMais);
		regMarcaX.setByQtdeClicksx(byQtdeClick);
		regMarcaX.setiTagVelZonaDeRadar(iTagZonaDeRadarVel);

		// Verifica se Existe Som Gravado
		if (isTemVozGravada_BuscaRam(iIndexRegMarcacao) == true)

		{
			// A recorded voice takes precedence over the fixed sound. The fixed sound code is
			// reported as 0 even when bits 11-13 are set.
			regMarcaX.setByTipoSomFixox((byte) 0);
			regMarcaX.setOpTipoSomx(EnumTipoSom.CTE_TIPO_SOM_GRAVADO_USER);
		}

		else
		// Indica Som Fixo
		{
			regMarcaX.setByTipoSomFixox(byTipoSomFixo);
			regMarcaX.setOpTipoSomx(EnumTipoSom.CTE_TIPO_SOM_FIXO);
		}

		return regMarcaX;
	}

	// Conta as marcacoes por tipo de som
	public static TRegQtdeMrk ContagemMarcacoesVoz()
	{
		TRegMarcacaoManual regMarcaTmp = null;
		TRegQtdeMrk regQtdeMrk = new TRegQtdeMrk();

		try
		{
			for (int iMarcacaoAtual = 0; iMarcacaoAtual < arrayRegMarkFuturoA.length; iMarcacaoAtual++)
			{
				regMarcaTmp = getRegMarcacaoFromRamFromIndex(iMarcacaoAtual);

				// Counts every record. An exception stops the loop and returns the counts so far.
				switch (regMarcaTmp.getOpTipoSomx())
				{
					case CTE_TIPO_SOM_FIXO:
					{
						switch (regMarcaTmp.getByTipoSomFixox())
						{
							// Fixed sound codes 0, 1 and 3 fall into default and are not counted.
							case 4:
								regQtdeMrk.setiQtde_SomPerigo(regQtdeMrk.getiQtde_SomPerigo() + 1);
								break;

							case 6:
								regQtdeMrk.setiQtde_SomEmFrente(regQtdeMrk.getiQtde_SomEmFrente() + 1);
								break;

							case 7:
								regQtdeMrk.setiQtde_SomAtencao(regQtdeMrk.getiQtde_SomAtencao() + 1);
								break;

							case 2:
								regQtdeMrk.setiQtde_SomEsquerda(regQtdeMrk.getiQtde_SomEsquerda() + 1);
								break;

							case 5:
								regQtdeMrk.setiQtde_SomDireita(regQtdeMrk.getiQtde_SomDireita() + 1);
								break;

							default:
								break;
						}
					}
					break; // FIXO

					case CTE_TIPO_SOM_GRAVADO_USER:
						regQtdeMrk.setiQtde_SomGravadoUser(regQtdeMrk.getiQtde_SomGravadoUser() + 1);
						break;

					default:
						break;
				}

			}
		}
		catch (Exception e)
		{

		}
		return regQtdeMrk;
	}

	// **************************************************************************
	// *********************************************** COLORS - futuro_b
	// *************************************************
	// **************************************************************************

	/**
	 * Atencao: esta rotina se comunica com a lista de cores em RAM ou seja, e' Uma alteracao de imagem NAO PERMANENTE, isto e, retorando a atividade sera encontrado o
	 * estado original. Preservacao da Informacao sera feita atraves de rotina especifica para manter o alinhamento da lista de cores fixa
	 * 
	 * @param iIndex
	 * @param iColorToSave
	 */
	public static void write_color_Array_Color_ToRam(int iIndex, int iColorToSave)
	{
		// There is no bounds check, so an out-of-range index throws to the caller. Only RAM
		// changes until salvaCorFixa_ByIndex_ToHD.
		arrayCorFixaB[iIndex] = iColorToSave;
	}

	/***
	 * Le a cor fixa da lista em RAM; retorna -1 se indice invalido ou sem cor definida
	 * 
	 * @param iIndexRegMarcacao
	 * @return cor fixa ou -1
	 */
	private static int read_color_Array_Color(int iIndexRegMarcacao)
	{
		if (iIndexRegMarcacao < 0)
			return -1;
		if (iIndexRegMarcacao > arrayCorFixaB.length - 1)
			return -1;

		// Both 0 and -1 mean no colour, so a stored colour of 0 reads back as -1.
		if (arrayCorFixaB[iIndexRegMarcacao] == 0 || arrayCorFixaB[iIndexRegMarcacao] == -1)
			return -1;
		else
			return arrayCorFixaB[iIndexRegMarcacao];

	}

	// **************************************************************************
	// *********************************************** FUTURO_A
	// *************************************************
	// **************************************************************************
	public static boolean read_bit_Futuro_A_FromRam(int iIndexRegMarcacao, byte byBitOrder_LSB)
	{
		boolean bReturn;

		// Teste na Write
		if (iIndexRegMarcacao < 0)
			return false;
		if (iIndexRegMarcacao > arrayRegMarkFuturoA.length - 1)
			return false;

		// Tests one bit. byBitOrder_LSB is meant to be within 0..63.
		bReturn = BitByteUtil.LongBitXisState(arrayRegMarkFuturoA[iIndexRegMarcacao], byBitOrder_LSB);

		return bReturn;
	}

	public static void write_2bits_Futuro_A_ToRam(int iIndexRegMarcacao, byte byBitOrderInicio_LSB, byte byValueToWrite)
	{
		// Teste na Write
		if (iIndexRegMarcacao < 0)
			return;
		if (iIndexRegMarcacao > arrayRegMarkFuturoA.length - 1)
			return;

		// Garante falor unicamente nos 2 bits LSBs
		long lParAllBitsOff = ((long) 3 << byBitOrderInicio_LSB); // Mask ( 3 => 0000 0011)
		long lParNegacao = ~lParAllBitsOff;
		arrayRegMarkFuturoA[iIndexRegMarcacao] = arrayRegMarkFuturoA[iIndexRegMarcacao] & lParNegacao; // LimpaBits ooriginais

		// Aplica valor desejado
		long lParValueToLong = (long) byValueToWrite;
		// The value is not masked. It must be 0..3, or it overwrites neighbouring fields; a
		// negative byte sign-extends into every higher bit.
		lParValueToLong = lParValueToLong << byBitOrderInicio_LSB;
		arrayRegMarkFuturoA[iIndexRegMarcacao] = arrayRegMarkFuturoA[iIndexRegMarcacao] | lParValueToLong;
	}

	// 2 bits disponiveis (mais um valor zero)
	public static byte read_2bits_Futuro_A_FromRam(int iIndexRegMarcacao, byte byBitOrder_LSB)
	{
		byte byReturn;

		// Teste na Write
		if (iIndexRegMarcacao < 0)
			return 0;
		if (iIndexRegMarcacao > arrayRegMarkFuturoA.length - 1)
			return 0;

		// Garante falor unicamente nos 2 bits LSBs
		long lParAllBitsOff = ((long) 3 << byBitOrder_LSB); // Mask ( 3 => 0000 0011)
		long lParRetLogico = arrayRegMarkFuturoA[iIndexRegMarcacao] & lParAllBitsOff;
		// Result is 0..3, with 0 counted as one of the four values.
		lParRetLogico = lParRetLogico >> byBitOrder_LSB;
		byReturn = (byte) lParRetLogico;

		return byReturn;
	}

	public static void write_5bits_Futuro_A_ToRam(int iIndexRegMarcacao, byte byBitOrderInicio_LSB, int iValueToWrite)
	{
		// Teste na Write
		if (iIndexRegMarcacao < 0)
			return;
		if (iIndexRegMarcacao > arrayRegMarkFuturoA.length - 1)
			return;

		// Garante falor unicamente nos 5 bits LSBs
		long lParAllBitsOff = ((long) 31 << byBitOrderInicio_LSB); // Mask ( 31 => 0001 1111)
		long lParNegacao = ~lParAllBitsOff;
		arrayRegMarkFuturoA[iIndexRegMarcacao] = arrayRegMarkFuturoA[iIndexRegMarcacao] & lParNegacao; // LimpaBits ooriginais

		// Aplica valor desejado
		long lParValueToLong = (long) iValueToWrite;
		// The value is not masked. It must be 0..31, or it spills into the bits above the field.
		lParValueToLong = lParValueToLong << byBitOrderInicio_LSB;
		arrayRegMarkFuturoA[iIndexRegMarcacao] = arrayRegMarkFuturoA[iIndexRegMarcacao] | lParValueToLong;
	}

	public static void write_3bits_Futuro_A_ToRam(int iIndexRegMarcacao, byte byBitOrder_LSB, byte byValueToWrite)
	{
		long lParValueToLong;
		// Teste na Write
		if (iIndexRegMarcacao < 0)
			return;
		if (iIndexRegMarcacao > arrayRegMarkFuturoA.length - 1)
			return;

		// Garante falor unicamente nos 3 bits LSBs
		long lParAllBitsOff = ((long) 7 << byBitOrder_LSB); // Mask ( 7 => 0000 0111)
		long lParNegacao = ~lParAllBitsOff;
		arrayRegMarkFuturoA[iIndexRegMarcacao] = arrayRegMarkFuturoA[iIndexRegMarcacao] & lParNegacao; // LimpaBits ooriginais

		// Aplica valor desejado
		lParValueToLong = (long) byValueToWrite;
		// The value is not masked. It must be 0..7, or it overwrites neighbouring fields.
		lParValueToLong = lParValueToLong << byBitOrder_LSB;
		arrayRegMarkFuturoA[iIndexRegMarcacao] = arrayRegMarkFuturoA[iIndexRegMarcacao] | lParValueToLong;
	}

	private static byte read_3bits_Futuro_A_FromRam(int iIndexRegMarcacao, byte byBitOrder_LSB)
	{
		byte byReturn;
		// Teste na Write
		if (iIndexRegMarcacao < 0)
			return 0;
		if (iIndexRegMarcacao > arrayRegMarkFuturoA.length - 1)
			return 0;

		// Garante falor unicamente nos 3 bits LSBs
		long lParAllBitsOff = ((long) 7 << byBitOrder_LSB); // Mask ( 7 => 0000 0111)
		long lParRetLogico = arrayRegMarkFuturoA[iIndexRegMarcacao] & lParAllBitsOff;
		lParRetLogico = lParRetLogico >> byBitOrder_LSB;
		byReturn = (byte) lParRetLogico;

		return byReturn;
	}

	private static int read_5bits_Futuro_A_FromRam(int iIndexRegMarcacao, byte byBitOrder_LSB)
	{
		final String CTE_FUNCAO = "read_5bits_Futuro_A";

		int iReturn;
		// Teste na Write
		if (iIndexRegMarcacao < 0)
			return 0;
		if (iIndexRegMarcacao > arrayRegMarkFuturoA.length - 1)
			return 0;

		// Garante falor unicamente nos 5 bits LSBs
		long lParAllBitsOff = ((long) 31 << byBitOrder_LSB); // Mask ( 31 => 0001 1111)
		// Result is 0..31.
		long lParRetLogico = arrayRegMarkFuturoA[iIndexRegMarcacao] & lParAllBitsOff;
		lParRetLogico = lParRetLogico >> byBitOrder_LSB;
		iReturn = (int) lParRetLogico;

		Lg.LoggerCONTROL(true, 1, 2, "ARQ_VOZ_REC_FLUXO", CTE_FUNCAO + " Index=" + iIndexRegMarcacao + " parValue" + iReturn);

		return iReturn;
	}

	public static long readLongFuturo_A_FromRam(int iIndexRegMarcacao)
	{
		// Teste na Write
		if (iIndexRegMarcacao < 0)
			return 0L;
		if (iIndexRegMarcacao > arrayRegMarkFuturoA.length - 1)
			return 0L;

		else
			return arrayRegMarkFuturoA[iIndexRegMarcacao];
	}

	private static void writeLongFuturo_A_ToRam(int iIndexRegMarcacao, long lMarcacaoSaveToRAM)
	{
		// Teste na Write
		if (iIndexRegMarcacao < 0)
			return;
		if (iIndexRegMarcacao > arrayRegMarkFuturoA.length - 1)
			return;

		arrayRegMarkFuturoA[iIndexRegMarcacao] = lMarcacaoSaveToRAM;
	}

	// **************************************************************************
	// ****************** Salva dados lado a lado EM RAM e HD
	// **************************************************************************
	// **************************************************************************
	public static void salvaCorFixa_ByIndex_ToHD(int iIndexRegMarcacao)
	{
		try
		{
			writeInt_ArrayCorFixa_ToHD_ByIndex(iIndexRegMarcacao);
		}
		catch (Throwable e)
		{
		}
	}

	public static void salvaFuturo_A_ByIndex_ToHD(int iIndexRegMarcacao)
	{
		try
		{
			// The array is indexed before the bounds check. An out-of-range index throws, and that
			// is swallowed.
			writeLongFuturo_A_ToHD_ByIndex(iIndexRegMarcacao, ArqVoz.arrayRegMarkFuturoA[iIndexRegMarcacao]);
		}
		catch (Throwable e)
		{
		}
	}

	private static void writeLongFuturo_A_ToHD_ByIndex(int iIndexRegMarcacao, long lMarcacaoCompletaSaveToRAM) throws Throwable
	{
		// Teste na Write
		if (iIndexRegMarcacao < 0)
			return;
		if (iIndexRegMarcacao > arrayRegMarkFuturoA.length - 1)
			return;

		// Save RAM
		writeLongFuturo_A_ToRam(iIndexRegMarcacao, lMarcacaoCompletaSaveToRAM);

		// Salva em HD
		long lPtrPos = CTE_TAM_HEADER_ARQUIVO + (arrayPonteiros.length * 8);
		// FuturoA slot offset is 5 + N * 8 + index * 8. With N = 10 and index 2 that is 5 + 80 +
		// 16 = 101.
		lPtrPos += iIndexRegMarcacao * 8;
		randomAccessFile.seek(lPtrPos);
		randomAccessFile.writeLong(lMarcacaoCompletaSaveToRAM);
	}

	private static void writeInt_ArrayCorFixa_ToHD_ByIndex(int iIndexRegMarcacao) throws Throwable
	{
		// Teste na Write
		if (iIndexRegMarcacao < 0)
			return;
		if (iIndexRegMarcacao > arrayCorFixaB.length - 1)
			return;

		// Fim serie de Ponteiros + Longs Futuros
		long lPtrPos = CTE_TAM_HEADER_ARQUIVO + (arrayPonteiros.length * 8);
		lPtrPos += arrayRegMarkFuturoA.length * 8;
		// Colour slot offset is 5 + N * 8 + N * 8 + index * 4. With N = 10 and index 2 that is 5 +
		// 80 + 80 + 8 = 173.
		lPtrPos += iIndexRegMarcacao * 4;

		randomAccessFile.seek(lPtrPos);
		randomAccessFile.writeInt(arrayCorFixaB[iIndexRegMarcacao]);
	}

}
