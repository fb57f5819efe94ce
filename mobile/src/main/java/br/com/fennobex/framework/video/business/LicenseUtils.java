package br.com.fennobex.framework.video.business;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Utilitários para obtenção da licença de DRM
 */
public class LicenseUtils {

	public static final String LICENSE_SERVER_COCHAR = "http://www.drmvendor.example/__rahcoc__/get.asmx";
	public static final String LICENSE_SERVER_URL = "http://license.videoservice.example/playready/getv2.asmx";

	private static final String MACHINE_TYPE = "ANDROID";

	private LicenseUtils() {

	}

	/**
	 * Monta o custom data da requisição de licença para um usuário
	 */
	public static String getCustomData(String user, String machineModel) {
		// Values are inserted as given, with no XML escaping. Example: user "42", model "X1" gives
		// <userId>42</userId>, <machineType>ANDROID</machineType>,
		// <machineModel>X1</machineModel>.
		return String.format("<dataV2><userId>%s</userId><machineType>%s</machineType><machineModel>%s</machineModel></dataV2>", user, MACHINE_TYPE, machineModel);
	}

	/**
	 * Monta o custom data da requisição de client id
	 */
	public static String getCustomDataForClientId(String machineModel) {
		// Same envelope as getCustomData, but it asks for a client id, so no userId element is
		// sent.
		return String.format("<dataV2><requestForClientID>true</requestForClientID><machineType>%s</machineType><machineModel>%s</machineModel></dataV2>", MACHINE_TYPE, machineModel);
	}

	/**
	 * Lista de URL para o servidor de DRM
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface ServerUrls {
		/**
		 * SOURCE retention only drops the annotation from class files. These String constants are
		 * compile-time constants and are inlined wherever they are used.
		 */
		String PRODUCTION = "http://license.videoservice.example/playready/getv2.asmx";
		String PRODUCTION_LEGACY = "http://license.videoservice.example/playready/get.asmx";
		String FOR_2000 = "http://www.drmvendor.example/__rahcoc0002__/get.asmx";
		String FOR_150 = "http://www.drmvendor.example/__rahcoc__/get.asmx";
		String FOR_2000_LOCAL = "http://devhost.example/playready/GetV2.asmx";
		String FOR_150_LOCAL = "http://172.16.5.132/Vendor.PlayReady.Web/getv2.asmx";
	}
}
