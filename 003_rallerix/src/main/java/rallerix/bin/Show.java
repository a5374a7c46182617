package rallerix.bin;

import rallerix.bean.EvdeRio;
import rallerix.beanInfo.EvdeRioInfo;

public class Show {

    /**
     * args[0] is a fully qualified EvdeRio class with a public no-arg constructor; its content
     * is printed using an empty EvdeRioInfo.
     */
    public static void main(String[] args) throws Exception {
        Class javaClass = Class.forName(args[0]);
        EvdeRio bean = (EvdeRio)javaClass.newInstance();
        EvdeRioInfo sbi = new EvdeRioInfo();
        bean.setEvdeRioInfo(sbi);
        
        System.out.println(bean.getContent());
        System.exit(0);
    }

}
