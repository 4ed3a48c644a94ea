/*
 * Collects standalone helper routines: probing HDFS NameNode addresses until one reports its
 * active node, and a looping socket client that sends a login line and prints replies. It also
 * checks an identity number's check digit and birth date, builds random letter and digit strings,
 * and prints status and times for an Oozie coordinator's actions. The routines share no state, and
 * main calls none of them.
 */
package com.quanovio.data;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.hdfs.HAUtil;
import org.apache.oozie.client.CoordinatorAction;
import org.apache.oozie.client.CoordinatorJob;
import org.apache.oozie.client.OozieClient;
import org.apache.oozie.client.OozieClientException;
import org.apache.oozie.client.WorkflowJob;

public class Test {
    public static void main(String[] args) throws Exception {

    }

    /**
     * Tries each address in turn as fs.defaultFS. The first one that yields a FileSystem and an
     * active NameNode address ends the loop, while an IOException moves on to the next address.
     */
    public static void hdfs() throws IOException {
        Configuration conf = new Configuration();
        String fs = "hdfs://10.10.101.6:8020,hdfs://10.10.101.4:8020,hdfs://10.10.101.6:8020";
        String[] fss = fs.split(",");
        int fsi = 0;
        conf.set("user.name", "oozie");
        FileSystem system = null;
        while (fsi < fss.length) {
            conf.set("fs.defaultFS", fss[fsi++]);
           try {
                system = FileSystem.get(conf);
                InetSocketAddress active = HAUtil.getAddressOfActive(system);
                // Pushing the index past the array length is what stops the while loop after a
                // success.
                fsi = 9999;
                System.out.println("fsi=" + fsi + ",fss.length=" + fss.length);
                System.out.println(active.getHostString());
                System.out.println("hdfs port:" + active.getPort());
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The FileSystem is closed after every attempt, whether it succeeded or failed.
                try {
                    if (system != null) {
                        system.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Connects once, then endlessly resends the login line and prints whatever bytes are already
     * waiting. The buffer is sized from available(), so a read is attempted only when data is
     * buffered, and an empty buffer prints nothing.
     */
    public static void socket() throws IOException {


        System.out.println("客户端启动...");
        Socket socket = null;


        socket = new Socket("socket-server.example", 9040);
        String one = "^LOGIN||demo_user|PASSWORD_PLACEHOLDER$";
        while (true) {
            try {

                OutputStream os=socket.getOutputStream();
                os.write(one.getBytes());
                DataInputStream input = new DataInputStream(socket.getInputStream());
                byte[] buffer = new byte[input.available()];
                if(buffer.length!=0){
                    System.out.println("length="+buffer.length);
                    input.read(buffer);
                    String three=new String(buffer);
                    System.out.println("内容="+three);

                }


            } catch (Exception e) {
                System.out.println("客户端异常:" + e.getMessage());
            }
        }
    }


    /**
     * 校验身份证
     */
    private static boolean checkCode(String idCard) {
        // Multiplies each of the first 17 digits by its weight and uses the sum mod 11 as an index
        // into parity. It compares that character case-insensitively with the 18th, e.g. a sum of
        // 23 gives index 1, so the last character must be 0. The input needs at least 18
        // characters and digits in the first 17, or substring or parseInt throws.
        Integer[] factor = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String[] parity = {"1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2"};
        Integer sum = 0;
        for (int i = 0; i < 17; i++) {
            sum = sum + Integer.parseInt(idCard.substring(i, i + 1)) * factor[i];
        }
        if (!parity[sum % 11].equalsIgnoreCase(idCard.substring(17, 18))) {
            return false;
        }
        return true;
    }

    /**
     * 校验生日
     */
    private static boolean checkBirthday(String idCard) {
        // Reads characters 6 to 13 as yyyyMMdd. A 15-character number instead uses characters 6 to
        // 11 with 19 in front, e.g. 850312 becomes 19850312.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String birthdayStr = idCard.substring(6, 14);
        if (idCard.length() == 15) {
            sdf = new SimpleDateFormat("yyyyMMdd");
            birthdayStr = "19" + idCard.substring(6, 12);
        }

        Date sysDate = new Date(); // 当前时间

        Date birthday = null;
        try {
            birthday = sdf.parse(birthdayStr);
            // Formatting the parsed date back and comparing rejects dates the lenient parser rolls
            // over, e.g. 20210230 parses to March 2 and formats as 20210302.
            if (!sdf.format(birthday).equals(birthdayStr))
                return false;

        } catch (ParseException e) {
            return false;
        }

        //出生时间限制：200年内，过去
        Calendar yearLimit = Calendar.getInstance();
        // The birthday must lie between 200 years ago and now, both ends inclusive.
        yearLimit.add(Calendar.YEAR, -200);
        if (birthday.getTime() <= sysDate.getTime() && birthday.getTime() >= yearLimit.getTimeInMillis()) {
            return true;
        }
        return false;
    }

    /**
     * Builds a string of length random uppercase ASCII letters; zero or a negative length gives an
     * empty string.
     */
    private static String getWord(int length) {
        String base = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";   //设置基础字符
        Random random = new Random();   //随机对象
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }

    /**
     * Works the same way with decimal digits, so leading zeros can occur; e.g. length 4 may return
     * 0071.
     */
    public static String getRandom(int length){
        String val = "";
        Random random = new Random();
        for(int i = 0; i < length; i++){
            val += String.valueOf(random.nextInt(10));
        }
        return val;
    }

    /**
     * Prints the ID and status of each action of one fixed coordinator job. Only actions with an
     * external workflow ID get a second lookup, which prints that workflow's start and end times,
     * empty when null. Client errors are printed, not thrown.
     */
    public static void getJobInfo(){

        OozieClient wc = new OozieClient("http://10.10.101.4:11000/oozie");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            CoordinatorJob cooJob = wc.getCoordJobInfo("0000002-210518172826414-oozie-oozi-C");
            for(CoordinatorAction act:cooJob.getActions()){
                System.out.println("--------------------------------");
                System.out.println("jobId:"+act.getId());
                System.out.println("状态:"+act.getStatus().name());
                if (act.getExternalId() == null) {
                    continue;
                }
                WorkflowJob ww=wc.getJobInfo(act.getExternalId());
                System.out.println("开始时间:"+(ww.getStartTime() == null ? "" : format.format(ww.getStartTime()))+"--结束时间1:"+(ww.getEndTime() == null ? "" : format.format(ww.getEndTime())));
            }
        } catch (OozieClientException e) {
            e.printStackTrace();
        }
    }

}
