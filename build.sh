set -e
javac --release 8 -d target/classes -sourcepath stubs src/main/java/com/obberio/antispam/Main.java
jar cf target/AntiSpam.jar -C src/main/resources plugin.yml -C target/classes com
check(){
	got=$(java -cp target/classes $1 org.bukkit.plugin.java.JavaPlugin hi hi hi hi hi 2>&1 | sed -n 's/.*enabled!/e/p;s/<Player> hi/+/p;s/.*marked as spam.*/-/p;s/.*disabled!/d/p' | tr -d '\n')
	[ "$got" = "$2" ] || { echo "FAIL $1: $got"; exit 1; }
}
check "" e++++-d
check -DresetTimer=0 e+++++d
check -DmaxMessages=1 e+----d
echo "3 passed, 0 failed"
