#!/usr/bin/env python3
# Writes src/main/assets/city.db: the city table that CityDao reads (id, name, full pinyin pyf,
# pinyin initials pys, hot = 1 for the cities shown first). Usage: citydb.py [OUT]
import os, sqlite3, sys
out = sys.argv[1] if len(sys.argv) > 1 else "src/main/assets/city.db"
cities = """北京 beijing bj 1
上海 shanghai sh 1
广州 guangzhou gz 1
深圳 shenzhen sz 1
杭州 hangzhou hz 1
成都 chengdu cd 1
武汉 wuhan wh 1
南京 nanjing nj 1
天津 tianjin tj 0
重庆 chongqing cq 0
西安 xian xa 0
苏州 suzhou sz 0
长沙 changsha cs 0
郑州 zhengzhou zz 0
青岛 qingdao qd 0
沈阳 shenyang sy 0
大连 dalian dl 0
厦门 xiamen xm 0
福州 fuzhou fz 0
济南 jinan jn 0
合肥 hefei hf 0
昆明 kunming km 0
南宁 nanning nn 0
贵阳 guiyang gy 0
哈尔滨 haerbin heb 0
长春 changchun cc 0
石家庄 shijiazhuang sjz 0
太原 taiyuan ty 0
南昌 nanchang nc 0
兰州 lanzhou lz 0
呼和浩特 huhehaote hhht 0
乌鲁木齐 wulumuqi wlmq 0
拉萨 lasa ls 0
西宁 xining xn 0
银川 yinchuan yc 0
海口 haikou hk 0
宁波 ningbo nb 0
无锡 wuxi wx 0
佛山 foshan fs 0
东莞 dongguan dg 0
珠海 zhuhai zh 0
温州 wenzhou wz 0""".split("\n")
if os.path.exists(out):
    os.remove(out)
db = sqlite3.connect(out)
db.execute("CREATE TABLE city (id INTEGER PRIMARY KEY, name TEXT, pyf TEXT, pys TEXT, hot INTEGER)")
db.executemany("INSERT INTO city (name, pyf, pys, hot) VALUES (?, ?, ?, ?)",
               [(n, f, s, int(h)) for n, f, s, h in (c.split() for c in cities)])
db.commit()
db.close()
